/*
 * Builds the program's four top-level menus (file, edit, tools, help) and their sixteen items,
 * keeping them in static fields that other code reads through the getters. createMenu constructs
 * everything and fills the menus in display order with separators. It also sets icons, Ctrl
 * shortcuts and the disabled undo/redo state, and ends by calling refreshLabels. refreshLabels
 * sets every label from the MenuStrings arrays at index ProgramSettings.language and then takes
 * each mnemonic from a letter of that label. It can therefore run again after a language change,
 * but never before createMenu. The menus are not placed on any menu bar here.
 */
package com.lorrovik.app.popup;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.MenuStrings;
import com.lorrovik.windows.elements.StyledMenu;
import com.lorrovik.windows.elements.StyledMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

/*
 * Barra de menús del programa principal.
 */
public final class MainMenuBar {

    /**
     * Top-level menus; in field order, their labels come from MenuStrings.programItem, editItem,
     * optionsItem and helpItem.
     */
    private static StyledMenu fileMenu = null;

    private static StyledMenu editMenu = null;

    private static StyledMenu toolsMenu = null;

    private static StyledMenu helpMenu = null;

    /**
     * File menu entries; save, load and reset get Ctrl+S, Ctrl+L and Ctrl+R, while exit has no
     * shortcut.
     */
    private static StyledMenuItem saveStateItem = null;

    private static StyledMenuItem loadStateItem = null;

    private static StyledMenuItem resetStateItem = null;

    private static StyledMenuItem exitItem = null;

    /**
     * Edit menu entries; these are separate objects from the EditContextMenu items, though they
     * use the same icons and shortcuts.
     */
    private static StyledMenuItem undoItem = null;

    private static StyledMenuItem redoItem = null;

    private static StyledMenuItem cutItem = null;

    private static StyledMenuItem copyItem = null;

    private static StyledMenuItem pasteItem = null;

    /**
     * Tools menu entries; tokenItem is labelled from MenuStrings.useTokenItem.
     */
    private static StyledMenuItem tokenItem = null;

    private static StyledMenuItem preferenceItem = null;

    /**
     * Help menu entries, none of which has a shortcut.
     */
    private static StyledMenuItem donateItem = null;

    private static StyledMenuItem changelogsItem = null;

    private static StyledMenuItem aboutItem = null;

    private static StyledMenuItem licenseItem = null;

    /**
     * Labelled from MenuStrings.helpContentsItem, because MenuStrings.helpItem labels helpMenu
     * instead.
     */
    private static StyledMenuItem helpItem = null;

    /**
     * Every getter returns null before createMenu runs, and returns the newest instances after
     * each call.
     */
    public static StyledMenu getFileMenu() {

        return fileMenu;
    }

    public static StyledMenu getEditMenu() {

        return editMenu;
    }

    public static StyledMenu getToolsMenu() {

        return toolsMenu;
    }

    public static StyledMenu getHelpMenu() {

        return helpMenu;
    }

    public static StyledMenuItem getSaveStateItem() {

        return saveStateItem;
    }

    public static StyledMenuItem getLoadStateItem() {

        return loadStateItem;
    }

    public static StyledMenuItem getResetStateItem() {

        return resetStateItem;
    }

    public static StyledMenuItem getExitItem() {

        return exitItem;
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

    public static StyledMenuItem getTokenItem() {

        return tokenItem;
    }

    public static StyledMenuItem getPreferenceItem() {

        return preferenceItem;
    }

    public static StyledMenuItem getDonateItem() {

        return donateItem;
    }

    public static StyledMenuItem getChangelogsItem() {

        return changelogsItem;
    }

    public static StyledMenuItem getAboutItem() {

        return aboutItem;
    }

    public static StyledMenuItem getLicenseItem() {

        return licenseItem;
    }

    public static StyledMenuItem getHelpItem() {

        return helpItem;
    }

    /**
     * Calling this again replaces every field with new objects, so components still holding the
     * old menus keep the old items.
     */
    public static void createMenu() {

        // Every object must exist before the adds and the refreshLabels call below, because both
        // dereference all of them.
        fileMenu = new StyledMenu();
        editMenu = new StyledMenu();
        toolsMenu = new StyledMenu();
        helpMenu = new StyledMenu();

        saveStateItem = new StyledMenuItem();
        loadStateItem = new StyledMenuItem();
        resetStateItem = new StyledMenuItem();
        exitItem = new StyledMenuItem();

        undoItem = new StyledMenuItem();
        redoItem = new StyledMenuItem();
        cutItem = new StyledMenuItem();
        copyItem = new StyledMenuItem();
        pasteItem = new StyledMenuItem();

        tokenItem = new StyledMenuItem();
        preferenceItem = new StyledMenuItem();

        donateItem = new StyledMenuItem();
        changelogsItem = new StyledMenuItem();
        aboutItem = new StyledMenuItem();
        licenseItem = new StyledMenuItem();
        helpItem = new StyledMenuItem();

        // Dimensiones.
        fileMenu.setPreferredSize(null);
        // A null preferred size lets each menu compute its size from its label and contents.
        editMenu.setPreferredSize(null);
        toolsMenu.setPreferredSize(null);
        helpMenu.setPreferredSize(null);

        // Añadiendo a menus.
        fileMenu.add(saveStateItem);
        fileMenu.add(loadStateItem);
        fileMenu.add(resetStateItem);
        // The separator splits the state actions from exit; a fresh JSeparator is made on each
        // call and no field keeps it.
        fileMenu.add(new JSeparator());
        fileMenu.add(exitItem);

        editMenu.add(undoItem);
        editMenu.add(redoItem);
        editMenu.add(cutItem);
        editMenu.add(copyItem);
        editMenu.add(pasteItem);

        toolsMenu.add(tokenItem);
        toolsMenu.add(preferenceItem);

        helpMenu.add(donateItem);
        helpMenu.add(changelogsItem);
        // This separator splits donate and changelogs from about, license and help.
        helpMenu.add(new JSeparator());
        helpMenu.add(aboutItem);
        helpMenu.add(licenseItem);
        helpMenu.add(helpItem);

        // Configurando entradas.
        saveStateItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_save_state.png")));
        saveStateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
        ActionEvent.CTRL_MASK));
        
        loadStateItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_load_state.png")));
        loadStateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
        ActionEvent.CTRL_MASK));
        
        resetStateItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_reset_state.png")));
        resetStateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
        ActionEvent.CTRL_MASK));
        
        exitItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_exit.png")));
        undoItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_undo.png")));
        // Edit shortcuts use Ctrl+Z, Y, X, C and V, the same keys EditContextMenu assigns to its
        // own items.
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
        
        // Tools and help items get icons only; their mnemonics, set in refreshLabels, are their
        // sole keyboard access here.
        tokenItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_token.png")));
        preferenceItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_preference.png")));
        donateItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_donate.png")));
        changelogsItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_changelogs.png")));
        aboutItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_about.png")));
        licenseItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_license.png")));
        helpItem.setIcon(new ImageIcon(ImageCache.getImage("menu/img_menu_help.png")));

        // Must run last, once every object exists, since it sets text on all of them and reads
        // that text back for the mnemonics.
        refreshLabels();
    }

    // Cambia el idioma del menu.
    public static void refreshLabels() {

        // Each label is MenuStrings.<name>[ProgramSettings.language]; a language index past the
        // end of any array throws ArrayIndexOutOfBoundsException, and calling this before
        // createMenu throws NullPointerException.
        fileMenu.setText(MenuStrings.programItem[ProgramSettings.language]);
        editMenu.setText(MenuStrings.editItem[ProgramSettings.language]);
        toolsMenu.setText(MenuStrings.optionsItem[ProgramSettings.language]);
        helpMenu.setText(MenuStrings.helpItem[ProgramSettings.language]);

        saveStateItem.setText(MenuStrings.saveStateItem[ProgramSettings.language]);
        loadStateItem.setText(MenuStrings.loadStateItem[ProgramSettings.language]);
        resetStateItem.setText(MenuStrings.resetStateItem[ProgramSettings.language]);
        exitItem.setText(MenuStrings.exitItem[ProgramSettings.language]);

        // Edit labels read the same MenuStrings entries as EditContextMenu, which refreshes its
        // own copies separately, so after a language change both refreshLabels methods need
        // calling.
        undoItem.setText(MenuStrings.undoItem[ProgramSettings.language]);
        redoItem.setText(MenuStrings.redoItem[ProgramSettings.language]);
        cutItem.setText(MenuStrings.cutItem[ProgramSettings.language]);
        copyItem.setText(MenuStrings.copyItem[ProgramSettings.language]);
        pasteItem.setText(MenuStrings.pasteItem[ProgramSettings.language]);

        tokenItem.setText(MenuStrings.useTokenItem[ProgramSettings.language]);
        preferenceItem.setText(MenuStrings.preferenceItem[ProgramSettings.language]);

        donateItem.setText(MenuStrings.donateItem[ProgramSettings.language]);
        changelogsItem.setText(MenuStrings.changelogsItem[ProgramSettings.language]);
        aboutItem.setText(MenuStrings.aboutItem[ProgramSettings.language]);
        licenseItem.setText(MenuStrings.licenseItem[ProgramSettings.language]);
        helpItem.setText(MenuStrings.helpContentsItem[ProgramSettings.language]);

        // Mnemónicos de los menús.
        fileMenu.setMnemonic(fileMenu.getText().charAt(0));
        // Like the file menu line above, each mnemonic is the first character of the label just
        // set, so a label "Abc" gives 'A', and an empty label makes charAt(0) throw
        // StringIndexOutOfBoundsException. For helpMenu and licenseItem in languages other than 0,
        // the label needs at least two characters, since "Abc" then yields 'b'.
        editMenu.setMnemonic(editMenu.getText().charAt(0));
        toolsMenu.setMnemonic(toolsMenu.getText().charAt(0));

        // Para idiomas distintos del 0 se usa la segunda letra.
        if (ProgramSettings.language == 0)
            helpMenu.setMnemonic(helpMenu.getText().charAt(0));
        else
            helpMenu.setMnemonic(helpMenu.getText().charAt(1));

        // Items also use their first letter, so two labels in one menu that start with the same
        // letter share a mnemonic character.
        saveStateItem.setMnemonic(saveStateItem.getText().charAt(0));
        loadStateItem.setMnemonic(loadStateItem.getText().charAt(0));
        resetStateItem.setMnemonic(resetStateItem.getText().charAt(0));
        exitItem.setMnemonic(exitItem.getText().charAt(0));
        undoItem.setMnemonic(undoItem.getText().charAt(0));
        redoItem.setMnemonic(redoItem.getText().charAt(0));
        cutItem.setMnemonic(cutItem.getText().charAt(0));
        copyItem.setMnemonic(copyItem.getText().charAt(0));
        pasteItem.setMnemonic(pasteItem.getText().charAt(0));
        tokenItem.setMnemonic(tokenItem.getText().charAt(0));
        preferenceItem.setMnemonic(preferenceItem.getText().charAt(0));
        donateItem.setMnemonic(donateItem.getText().charAt(0));
        changelogsItem.setMnemonic(changelogsItem.getText().charAt(0));
        aboutItem.setMnemonic(aboutItem.getText().charAt(0));

        // Para idiomas distintos del 0 se usa la segunda letra.
        if (ProgramSettings.language == 0)
            licenseItem.setMnemonic(licenseItem.getText().charAt(0));
        else
            licenseItem.setMnemonic(licenseItem.getText().charAt(1));
        // Help contents uses the first letter in every language, unlike licenseItem and helpMenu.
        helpItem.setMnemonic(helpItem.getText().charAt(0));
    }
}
