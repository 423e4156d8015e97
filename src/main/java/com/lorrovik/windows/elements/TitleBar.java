/*
 * Builds a window title bar from image panels for background, icon, minimize and close, plus a
 * bold white title label. All parts use absolute coordinates taken from the bar's current width
 * and height, so the bar must be sized before the setters run. rightAligned mirrors the layout,
 * with buttons near the left edge and the icon near the right. The listeners share this bar's
 * window and drag offset fields: press records the offset, drag moves the window, minimize
 * iconifies it and close disposes it.
 */
package com.lorrovik.windows.elements;

import com.lorrovik.app.menu.ProgramConstants;

import java.awt.Color;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This Class uses for adding and creating Title bars in windows.
 */

public final class TitleBar extends JComponent {
    /**
     * Package-private for the listeners; must be set through setWindow before any button is
     * clicked or the bar is dragged.
     */
    Window window = null;

    // Title position: 0 - next to the icon, 1 - centered, other - next to the buttons
    private int alignment = 0;

    /**
     * Pointer position inside the background panel at the last press, read by the drag listener.
     */
    int dragOffsetX = 0;
    int dragOffsetY = 0;

    private boolean rightAligned = false;
    /**
     * These flags stop each listener from being added twice when a layout method runs again.
     */
    private boolean dragListenersAdded = false;
    private boolean minimizeListenerAdded = false;
    private boolean closeListenerAdded = false;

    private ImagePanel backgroundPanel = new ImagePanel();
    private ImagePanel iconPanel = new ImagePanel();
    private ImagePanel minimizeButton = new ImagePanel();
    private ImagePanel closeButton = new ImagePanel();

    private JLabel titleLabel = new JLabel();

    private MouseAdapter pressListener = null;
    private MouseAdapter dragListener = null;
    private MouseListener minimizeListener = null;
    private MouseListener closeListener = null;

    public TitleBar() {
        pressListener = new TitleBarPressListener(this);
        dragListener = new TitleBarDragListener(this);
        minimizeListener = new TitleBarMinimizeListener(this);
        closeListener = new TitleBarCloseListener(this);
    }

    public final void setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
        // Re-runs every layout step so the mirrored positions apply to parts already set.
        layoutComponents();
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
        layoutComponents();
    }

    /**
     * The background covers the whole bar at its current size. Press and drag listeners go on this
     * panel, so dragging starts from the background.
     */
    public final void setBackgroundImage(Image image) {
        backgroundPanel.setImage(image);
        backgroundPanel.setBounds(0, 0, getWidth(), getHeight());

        if (!dragListenersAdded) {
            dragListenersAdded = true;
            backgroundPanel.addMouseListener(pressListener);
            backgroundPanel.addMouseMotionListener(dragListener);
        }
    }

    public final void setIcon(Image image) {
        iconPanel.setImage(image);
        // The icon sits 20 pixels from the left edge, or from the right edge when right-aligned,
        // and is centered vertically.
        iconPanel.setSize(image.getWidth(null), image.getHeight(null));

        if (rightAligned) {
            iconPanel.setLocation(getWidth() - 20 - image.getWidth(null),
                    (getHeight() - image.getHeight(null)) / 2);
        } else {
            iconPanel.setLocation(20, (getHeight() - image.getHeight(null)) / 2);
        }
    }

    public final void setTitle(String title) {
        titleLabel.setText(title);
        titleLabel.setFont(ProgramConstants.boldFont);
        titleLabel.setForeground(Color.WHITE);

        // Button widths are read now, so lay out the buttons before the title. With width 400 and
        // two 16-pixel buttons, the right-aligned case 0 label starts at x 72.
        if (rightAligned) {
            if (alignment == 0) {
                int buttonsWidth = minimizeButton.getWidth() + closeButton.getWidth();
                final int BORDER_TO_TEXT = 40;
                titleLabel.setBounds(buttonsWidth + BORDER_TO_TEXT, 0,
                        getWidth() - (buttonsWidth + BORDER_TO_TEXT), getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (alignment == 1) {
                titleLabel.setBounds(0, 0, getWidth(), getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } else {
                final int BUTTON_TO_TEXT = 55;
                titleLabel.setBounds(0, 0, getWidth() - BUTTON_TO_TEXT, getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        } else {
            if (alignment == 0) {
                final int BUTTON_TO_TEXT = 55;
                titleLabel.setBounds(BUTTON_TO_TEXT, 0, getWidth() - BUTTON_TO_TEXT, getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (alignment == 1) {
                titleLabel.setBounds(0, 0, getWidth(), getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } else {
                // With width 400 and two 16-pixel buttons, the label spans 0 to 328, so
                // right-aligned text ends 72 pixels from the right edge.
                int buttonsWidth = minimizeButton.getWidth() + closeButton.getWidth();
                final int BORDER_TO_TEXT = 40;
                titleLabel.setBounds(0, 0, getWidth() - (buttonsWidth + BORDER_TO_TEXT), getHeight());
                titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
    }

    public final void layoutMinimizeButton(Image normalImage, Image hoverImage) {
        minimizeButton.setImage(normalImage);
        minimizeButton.setHoverImage(hoverImage);
        minimizeButton.setSize(normalImage.getWidth(null), normalImage.getHeight(null));

        if (!minimizeListenerAdded) {
            minimizeListenerAdded = true;
            minimizeButton.addMouseListener(minimizeListener);
        }

        // When right-aligned, the minimize button's right edge lands at x 55. Otherwise its left
        // edge is 55 from the right, e.g. x 345 for width 400.
        if (rightAligned) {
            minimizeButton.setLocation(55 - normalImage.getWidth(null),
                    (getHeight() - normalImage.getHeight(null)) / 2);
        } else {
            minimizeButton.setLocation(getWidth() - 55, (getHeight() - normalImage.getHeight(null)) / 2);
        }
    }

    public final void layoutCloseButton(Image normalImage, Image hoverImage) {
        closeButton.setImage(normalImage);
        closeButton.setHoverImage(hoverImage);
        closeButton.setSize(normalImage.getWidth(null), normalImage.getHeight(null));

        if (!closeListenerAdded) {
            closeListenerAdded = true;
            closeButton.addMouseListener(closeListener);
        }

        // The close button mirrors minimize at 30 pixels instead of 55, e.g. x 370 for width 400.
        if (rightAligned) {
            closeButton.setLocation(30 - normalImage.getWidth(null),
                    (getHeight() - normalImage.getHeight(null)) / 2);
        } else {
            closeButton.setLocation(getWidth() - 30, (getHeight() - normalImage.getHeight(null)) / 2);
        }
    }

    public final void setWindow(Window window) {
        this.window = window;
        // Each call adds another state listener, which repaints the bar whenever the window's
        // state changes, such as after iconifying.
        this.window.addWindowStateListener(new TitleBarStateListener(this));
    }

    /**
     * Takes effect only if called before the first layoutCloseButton, since that call adds
     * whichever listener is stored and then sets the flag.
     */
    public final void setCloseListener(MouseAdapter listener) {
        closeListener = listener;
    }

    /**
     * Swing paints the earliest-added child on top, so the background, added last, lies beneath
     * the icon, title and buttons.
     */
    public final void addComponents() {
        add(iconPanel);
        add(titleLabel);
        add(minimizeButton);
        add(closeButton);
        add(backgroundPanel);
    }

    /**
     * Reapplies each part from its stored values in a fixed order, skipping parts without an
     * image; the title is always reapplied.
     */
    private void layoutComponents() {
        if (iconPanel.getImage() != null) {
            setIcon(iconPanel.getImage());
        }

        setTitle(titleLabel.getText());

        if (minimizeButton.getImage() != null) {
            layoutMinimizeButton(minimizeButton.getImage(), minimizeButton.getHoverImage());
        }

        if (closeButton.getImage() != null) {
            layoutCloseButton(closeButton.getImage(), closeButton.getHoverImage());
        }

        if (backgroundPanel.getImage() != null) {
            setBackgroundImage(backgroundPanel.getImage());
        }
    }
}
