package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Tab box of the egg game, added to the tab view after login; the text comes
// from the login reply (key 217).
public class GameBox extends Screen2 {
    public String info;

    static {
        CalraRel.classLoaded("GameBox");
    }

    public GameBox(String info) {
        this.info = info;
        this.title = Strings.getInstance().eggGameLabel;
        // the tab's menu: the hub entries whose texts no screen shows (egg game, Ola shop, asset storage)
        addMainItem(new MenuItem(Strings.getInstance().eggGameLabel, new Task() {
            public void run() {
                MainCanvas.startGame();
            }
        }));
        addMainItem(new MenuItem(Strings.getInstance().olaShopLabel, new Task() {
            public void run() {
                MainCanvas.showWaiting();
                ServerSession.getInstance().sendFetchProfile();
            }
        }));
        addMainItem(new MenuItem(Strings.getInstance().openAssetStorageLabel, new Task() {
            public void run() {
                new DisconnectCommand().run();
            }
        }));
    }

    protected void paintContent(Graphics g) {
        super.paintContent(g);
        if (info != null) {
            g.setColor(0);
            TextLayout.cacheSmall.drawString(g, info, width / 2, offsetY + 10, 1);
        }
    }

    public void onResize(int width, int height) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("GameBox");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
