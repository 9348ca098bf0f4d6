/*
 * Applies one key press to the main menu. The key goes to the menu first; on fire or left soft key
 * the selected entry switches game.state and fills the shared form or level grid, and on the right
 * soft key the exit form opens. Entry 3 instead toggles sound and rewrites its own label. The
 * constructor sets only game, so menu and items must be assigned before handleCommand is called.
 */
package mivevan;

final class CommandHandler {

    GameCanvas game;
    ListMenu menu;
    int selection;
    /**
     * Labels shown by the menu; index 3 is rewritten here each time sound is toggled.
     */
    String[] items;
    boolean enabled = false;

    public CommandHandler(GameCanvas g) {
        this.game = g;
    }

    public final void handleCommand(int key) {
        // The menu handles every key before the switch, so getSelected below reads the menu state
        // after this key.
        menu.handleKey(key);
        switch (key) {
            // Left soft key or fire.
            case -6:
            // The codes -6, -5 and -7 are the values PlatformKeys.translateKey returns for the
            // left soft key, fire or menu, and the right soft key.
            case -5:

                switch (menu.getSelected()) {
                    case 3:
                        // The label is updated to match the new muted state. Muting stops the
                        // sound that plays, and unmuting plays sound 2.
                        if (game.sound.muted == false) {
                            items[3] = "Sound Off";
                            game.sound.muted = true;
                            game.sound.sound_stop();
                        } else {
                            items[3] = "Sound On";
                            game.sound.muted = false;
                            game.sound.sound_play(2);
                        }
                        break;
                    case 0:
                        game.state = 8;
                        game.levelGrid.loadImages();
                        break;
                    case 1:

                        game.state = 5;
                        game.form.loadImage();
                        game.form.heading = "HELP";
                        // Help text is entry 3 of MenuText.texts, or entry 4 when alternateHelp is
                        // set.
                        if (!game.alternateHelp) game.form.setText(MenuText.texts[3]);
                        else game.form.setText(MenuText.texts[4]);
                        break;
                    case 2:
                        game.state = 6;
                        game.form.loadImage();
                        game.form.heading = "About Us";
                        game.form.setText(MenuText.texts[2]);

                        break;
                    case 4:
                        game.state = 4;
                        game.form.loadImage();
                        game.form.heading = "Exit App";
                        game.form.setText(MenuText.texts[1]);
                        break;
                }
                break;
            // Right soft key.
            case -7:
                // This ignores the menu selection and opens the same exit form as menu entry 4.
                game.state = 4;
                game.form.loadImage();
                game.form.heading = "Exit App";
                game.form.setText(MenuText.texts[1]);
                break;
            default:
                break;
        }
    }
}
