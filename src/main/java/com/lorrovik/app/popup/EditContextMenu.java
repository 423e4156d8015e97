/*
 * Holds one shared edit popup menu and its five items in static fields, built by createMenu and
 * read through the getters. createMenu must run before refreshLabels or any getter, since every
 * field starts null. createMenu sets icons, Ctrl shortcuts and the disabled undo/redo state but no
 * text. refreshLabels must follow it to fill the labels from MenuStrings at index
 * ProgramSettings.language, and must run again after each language change.
 */
package com.lorrovik.app.popup;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.MenuStrings;
import com.lorrovik.windows.elements.StyledMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/*
 * Menú contextual de edición.
 */
public final class EditContextMenu {

    /**
     * Null until createMenu runs; each createMenu call replaces it and the five items with new
     * instances, leaving any earlier reference pointing at the old menu.
     */
    private static JPopupMenu popupMenu = null;

    private static StyledMenuItem undoItem = null;

    private static StyledMenuItem redoItem = null;

    private static StyledMenuItem cutItem = null;

    private static StyledMenuItem copyItem = null;

    private static StyledMenuItem pasteItem = null;

    /**
     * Indexes each MenuStrings array by ProgramSettings.language, so an index outside an array
     * throws ArrayIndexOutOfBoundsException; before createMenu, the null items throw
     * NullPointerException.
     */
    public static void refreshLabels() {

        undoItem.setText(MenuStrings.undoItem[ProgramSettings.language]);
        redoItem.setText(MenuStrings.redoItem[ProgramSettings.language]);
        cutItem.setText(MenuStrings.cutItem[ProgramSettings.language]);
        copyItem.setText(MenuStrings.copyItem[ProgramSettings.language]);
        pasteItem.setText(MenuStrings.pasteItem[ProgramSettings.language]);
    }

    public static JPopupMenu getPopupMenu() {

        return popupMenu;
    }

    public static StyledMenuItem getUndoItem() {

        return undoItem;
    }

    public static StyledMenuItem getRedoItem() {

        return redoItem;
    }
    
    public static StyledMenuItem getCutItem() {
        
        return cutItem;
    }

    public static StyledMenuItem getCopyItem() {

        return copyItem;
    }

    public static StyledMenuItem getPasteItem() {

        return pasteItem;
    }

    public static void createMenu() {

        // The preferred size is set to null below so the popup computes its own size from its
        // items.
        popupMenu = new JPopupMenu();

        undoItem = new StyledMenuItem();
        redoItem = new StyledMenuItem();
        cutItem = new StyledMenuItem();
        copyItem = new StyledMenuItem();
        pasteItem = new StyledMenuItem();

        // Dimensiones.
        popupMenu.setPreferredSize(null);

        // Añadiendo al menú.
        popupMenu.add(undoItem);
        popupMenu.add(redoItem);
        popupMenu.add(cutItem);
        popupMenu.add(copyItem);
        popupMenu.add(pasteItem);

        // Configurando entradas.
        undoItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_undo.png")));
        undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
        ActionEvent.CTRL_MASK));
        // Undo and redo start disabled, and nothing in this class enables them again.
        undoItem.setEnabled(false);
        redoItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_redo.png")));
        redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,
        ActionEvent.CTRL_MASK));
        
        redoItem.setEnabled(false);
        cutItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_cut.png")));
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
        ActionEvent.CTRL_MASK));
        copyItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_copy.png")));
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
        ActionEvent.CTRL_MASK));
        pasteItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_paste.png")));
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
        ActionEvent.CTRL_MASK));
    }
}
