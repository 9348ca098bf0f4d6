package mivevan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's one screen. A thread updates and repaints it about 20 times a second, and keys and
 * taps go to the handler of the current state: 1 sound prompt, 2 applying its answer, 3 main menu,
 * 4 exit prompt, 5 help, 6 about, 7 playing a level, 8 level select.
 */
public final class GameCanvas extends Canvas implements Runnable {

    // Soft-key labels of each state, indexed by state; null paints none.
    private static final String[] LEFT_LABELS = {null, "Yes", null, "Select", "Yes", null, null, null, "Select"};
    /**
     * Both arrays cover states 0 to 8, so any new state needs an entry in each.
     */
    private static final String[] RIGHT_LABELS = {null, "No", null, "Exit", "No", "Back", "Back", "Back", "Back"};

    StarsMIDlet midlet;
    /**
     * The loop thread reads it, and destroyApp clears it from another thread.
     */
    volatile boolean running = true;
    int state = 1;
    int width;
    int height;
    int screenWidth;
    int screenHeight;
    PlatformKeys keys;
    SoundPlayer sound = new SoundPlayer();
    Progress progress = new Progress();
    Randomizer random = new Randomizer();
    Assets assets = new Assets(this);
    GridMenu levelGrid = new GridMenu(this);
    TextForm form;
    ListMenu list;
    CommandHandler menuData;
    // True while the player uses the pointer, false after a key: the help text and the level
    // grid's selection frame follow it.
    boolean alternateHelp;
    boolean usingPointer;
    // True while a menu item is pressed by the pointer.
    boolean selectionActive;
    boolean moved;
    Image background;
    Image titleImage;
    Image boardImage;
    // Stays null: FontUtil draws with the device font.
    Image fontImage;
    Image selectedBg;
    Image normalBg;

    GameCanvas(StarsMIDlet midlet) {
        this.midlet = midlet;
        // Full screen is set before the size is read, so width and height cover the whole screen.
        setFullScreenMode(true);
        width = screenWidth = getWidth();
        height = screenHeight = getHeight();
        keys = PlatformKeys.create(this);
        form = new TextForm(this);
        form.setText(MenuText.texts[0]);
        // The loop starts last, once every field it uses is set.
        new Thread(this).start();
    }

    public void run() {
        while (running) {
            update();
            repaint();
            // Waits for the paint to finish, so frames do not pile up; the 50 ms sleep gives about
            // 20 frames a second.
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Update, paint and input share the canvas lock, so input never lands mid-frame.
     */
    synchronized void update() {
        switch (state) {
            // State 2 lasts one frame: the menu is built on the loop thread and state 3 follows.
            case 2:
                // The sound prompt was answered: yes sets soundWanted, so sound plays.
                sound.muted = !midlet.soundWanted;
                loadImages();
                list = new ListMenu(this, 5);
                menuData = new CommandHandler(this);
                menuData.menu = list;
                // The sound item shows the current setting.
                menuData.items = new String[]{"Play", "Help", "About", sound.muted ? "Sound Off" : "Sound On", "Exit"};
                menuData.enabled = true;
                state = 3;
                break;
            case 7:
                assets.update();
                break;
            case 8:
                levelGrid.updatePage();
                break;
        }
    }

    /**
     * Loads the menu images that are missing; starting a level drops some of them.
     */
    void loadImages() {
        background = load(background, "/background.png");
        titleImage = load(titleImage, "/title.png");
        boardImage = load(boardImage, "/board.png");
        selectedBg = load(selectedBg, "/menu_selected.png");
        normalBg = load(normalBg, "/menu_normal.png");
    }

    /**
     * An image already loaded is kept; a missing or failing one gives null, which every draw
     * checks.
     */
    private static Image load(Image image, String name) {
        try {
            return image != null ? image : Image.createImage(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the w x h part of image at (srcX, srcY) at (x, y).
     */
    void drawFrame(Graphics g, Image image, int w, int h, int x, int y, int srcX, int srcY) {
        g.drawRegion(image, srcX, srcY, w, h, javax.microedition.lcdui.game.Sprite.TRANS_NONE, x, y,
                Graphics.TOP | Graphics.LEFT);
    }

    protected synchronized void paint(Graphics g) {
        g.setColor(0x102040);
        g.fillRect(0, 0, width, height);
        // A level paints its own board in place of the background.
        if (state == 7) {
            assets.paint(g);
        } else if (background != null) {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        switch (state) {
            case 1:
            case 4:
            case 5:
            case 6:
                if (boardImage != null) {
                    g.drawImage(boardImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                }
                form.paint(g);
                break;
            case 3:
                if (titleImage != null) {
                    g.drawImage(titleImage, width / 2, height * 2 / 3, Graphics.HCENTER | Graphics.VCENTER);
                }
                list.paint(g);
                break;
            case 8:
                levelGrid.paintPage(g, levelGrid.pageStart, levelGrid.pageEnd, 0);
                // While the page is dragged or slides, its neighbour comes in beside it.
                if (levelGrid.scrollX > 0 && levelGrid.pageIndex < levelGrid.pageCount) {
                    levelGrid.paintPage(g, levelGrid.pageEnd, levelGrid.pageEnd + levelGrid.perPage, 1);
                } else if (levelGrid.scrollX < 0 && levelGrid.pageIndex > 1) {
                    levelGrid.paintPage(g, levelGrid.pageStart - levelGrid.perPage, levelGrid.pageStart, -1);
                }
                break;
        }
        // Soft-key labels are drawn last, on top of every screen.
        if (LEFT_LABELS[state] != null) {
            FontUtil.drawText(g, LEFT_LABELS[state], 4, height - 4, Graphics.BOTTOM | Graphics.LEFT, FontUtil.lineSize, 3);
        }
        if (RIGHT_LABELS[state] != null) {
            FontUtil.drawText(g, RIGHT_LABELS[state], width - 4, height - 4, Graphics.BOTTOM | Graphics.RIGHT, FontUtil.lineSize, 3);
        }
    }

    /**
     * Hands a translated key code to the current state's handler.
     */
    synchronized void handleKey(int key) {
        switch (state) {
            case 1:
            case 4:
            case 5:
            case 6:
                form.handleKey(key);
                break;
            case 3:
                menuData.handleCommand(key);
                break;
            case 7:
                assets.handleKey(key);
                break;
            case 8:
                levelGrid.handleKey(key);
                break;
        }
    }

    /**
     * Not synchronized itself; handleKey takes the lock.
     */
    protected void keyPressed(int keyCode) {
        alternateHelp = false;
        usingPointer = false;
        handleKey(keys.translateKey(keyCode));
    }

    /**
     * A press only records the pointer; taps act on release.
     */
    protected synchronized void pointerPressed(int x, int y) {
        alternateHelp = true;
        usingPointer = true;
        moved = false;
        if (state == 3) {
            selectionActive = true;
        } else if (state == 8) {
            levelGrid.dragX = x;
            levelGrid.dragY = y;
            levelGrid.pressed = true;
        }
    }

    protected synchronized void pointerDragged(int x, int y) {
        if (state == 8) {
            // Dragging left makes scrollX positive.
            levelGrid.scrollX = levelGrid.dragX - x;
        }
    }

    protected synchronized void pointerReleased(int x, int y) {
        selectionActive = false;
        // A tap on a soft-key label acts as that soft key.
        if (y >= height - FontUtil.lineSize - 8) {
            if (x < width / 3 && LEFT_LABELS[state] != null) {
                handleKey(-6);
                return;
            }
            if (x > width * 2 / 3 && RIGHT_LABELS[state] != null) {
                handleKey(-7);
                return;
            }
        }
        switch (state) {
            case 3:
                // A negative index means no item was hit; a hit item is fired as -5.
                int index = list.indexAt(x, y);
                if (index >= 0) {
                    list.setSelected(index);
                    menuData.handleCommand(-5);
                }
                break;
            case 7:
                assets.pointer(x, y);
                break;
            case 8:
                levelGrid.handlePointer(x, y);
                break;
        }
    }
}
