/*
 * Camera and photo screen. Given no bytes, it shows a Form with a live camera preview, and
 * choosing the capture command takes a snapshot on the next update; given bytes, it decodes them
 * directly. Both paths decode the bytes and shrink an image larger than the screen to fit,
 * rotating it when the orientations differ, then build the menu items. Bytes at or above
 * MainCanvas.maxPhotoBytes, or bytes that fail to decode or scale, are uploaded privately through
 * ServerSession and flagged tooLarge instead. The image, its bytes, mode, saved, fileName and
 * fromStore are static, so the action classes read and change them without a screen reference, and
 * every load resets them.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

public class CaptureScreen
        extends Screen2
        implements CommandListener {

    /**
     * Name the actions work from once saved is true; each load sets it to null.
     */
    public static String fileName;
    public static long timestamp;
    public static Image image;
    /**
     * Set when the bytes went to the private upload instead of being shown on screen.
     */
    public boolean tooLarge = false;
    /**
     * Chooses the tab returnToMenu opens (chatWindow when true, meScreen otherwise) and the order
     * of the main items; loadImage overwrites it with its edit argument.
     */
    public boolean editMode = true;
    /**
     * True when the scaled image is drawn with transform 5 (Sprite.TRANS_ROT90) because its
     * orientation differs from the screen's; handleKey then swaps width and height for its scroll
     * limits.
     */
    private boolean rotated = false;
    public static String pathName;
    public static String savePath;
    /**
     * Photo bytes that the upload actions send; set to null whenever the photo is too large to
     * show.
     */
    static public byte[] imageData;
    private static Player player;
    private static VideoControl videoControl;
    /**
     * Set to 1, 2, 3 or 0 by ConfirmDeleteAction2, SendAction, OpenFileAction and UploadAction
     * around their uploads; every load and every new screen reset it to 0.
     */
    static public int mode;
    /**
     * When true, the send and save actions work from fileName, or just report, instead of
     * uploading imageData again.
     */
    public static boolean saved;
    public static boolean confirming;
    /**
     * Run when the camera cannot be opened or yields no VideoControl; it is checked for null
     * before use.
     */
    public Task failListener;
    private Item videoItem = null;
    private Form form = null;
    /**
     * Set by the capture command so that the next onUpdate takes the snapshot once the canvas is
     * current again.
     */
    private boolean returnPending = false;
    /**
     * False while the constructor runs; reloadSnapshot returns at once until it is true.
     */
    private boolean ready = false;

    private MenuItem deleteCmd;
    private MenuItem sendCmd;
    private MenuItem saveCmd;
    private MenuItem cancelCmd;
    private MenuItem uploadCmd;
    private MenuItem backCmd;
    private MenuItem doneCmd;
    /**
     * True when the constructor received stored bytes rather than opening the camera; passed on to
     * every upload call.
     */
    public static boolean fromStore;
    public static String label;

    /**
     * Photo size in whole kilobytes by integer division, shown in DeleteAction's question; for
     * example, 150000 bytes gives 146.
     */
    private int sizeKb;
    /**
     * Centre point of the drawn image (anchor 3 is HCENTER plus VCENTER). It starts at the screen
     * centre and moves with keys and drags.
     */
    private int offsetX2;
    private int offsetY2;
    /**
     * Pixels moved per panning key press.
     */
    private int scrollStep = 10;

    static {
        CalraRel.classLoaded("ik");
        image = null;
        pathName = null;
        savePath = null;
        mode = 0;
        saved = false;
        confirming = false;
        fromStore = false;
        label = "";
    }

    public void onResize(int width, int height) {

    }

    public CaptureScreen(final byte[] data, final boolean edit) {

        super();
        ready = false;
        // With no bytes, open the camera form and the preview; the back item below is added in
        // both cases.
        if (data == null) {

            fromStore = false;
            MainCanvas.prepareCapture();
            showForm();
            getFocusedSprite();
            MainCanvas.closeDialog();
        }

        // Created before either load path runs, because layoutCommands always re-adds it as the
        // last item.
        cancelCmd = new MenuItem(Strings.getInstance().backLabel, new CancelAction(this));

        ((Screen2) this).addMainItem(cancelCmd);

        // These flags are static and shared, so each new screen resets them before a load can set
        // them again.
        ready = true;
        saved = false;
        tooLarge = false;
        mode = 0;
        this.offsetX2 = this.width / 2;
        this.offsetY2 = this.height / 2;
        super.chatsEnabled = false;
        // loadImage uses width, height and cancelCmd, so stored bytes are loaded only after those
        // are set.
        if (data != null) {

            fromStore = true;
            loadImage(data, edit);
        }
    }

    /**
     * Builds the camera Form with capture and back commands, handled by commandAction, and makes
     * it current; getFocusedSprite appends the preview to this form, so it must run afterwards.
     */
    private void showForm() {

        form = new Form(Strings.getInstance().captureTitle);
        form.addCommand(new Command(Strings.getInstance().captureLabel, Command.OK, 1));
        form.addCommand(new Command(Strings.getInstance().backLabel, Command.BACK, 1));
        form.setCommandListener(this);
        OlaMEMIDlet.display.setCurrent(form);
    }

    public void getFocusedSprite() {

        try {

            if (MainCanvas.captureMode == 0) {

                try {

                    this.player = Manager.createPlayer("capture://image");

                } catch (Throwable t) {

                    this.player = Manager.createPlayer("capture://video");
                }

            } else {

                try {

                    this.player = Manager.createPlayer("capture://video");

                } catch (Throwable t) {

                    this.player = Manager.createPlayer("capture://image");
                }

            }

            // A failure to realize, like a failure to create either locator, lands in the catch
            // below and stops before any preview is built.
            player.realize();

        } catch (Throwable t) {

            MainCanvas.showMessage(Strings.getInstance().cameraNotAvailableError);

            if (failListener != null)
                failListener.run();
            return;
        }

        videoControl = (VideoControl) player.getControl(
                "VideoControl");

        // A player without a VideoControl can neither preview nor take snapshots, so this case is
        // handled like a failed camera.
        if (videoControl == null) {

            MainCanvas.showMessage(Strings.getInstance().cameraNotAvailableError);

            if (failListener != null)
                failListener.run();
            return;
        }

        // USE_GUI_PRIMITIVE returns an Item for a Form, which is why showForm must already have
        // created the form.
        this.videoItem = (Item) videoControl.initDisplayMode(
                videoControl.
                        USE_GUI_PRIMITIVE, null);

        try {

            // Centres the preview; for example, a 240-wide screen and a 176-wide display give x =
            // (240 - 176) >> 1 = 32.
            int x = (super.width - videoControl.getDisplayWidth()) >> 1;
            int y = (super.height - videoControl.getDisplayHeight()) >> 1;

            videoControl.setDisplayLocation(x, y);
            videoControl.setDisplayFullScreen(true);
        }

        catch (Throwable t) {

            // fall back to a preview that leaves room for the bottom bar
            try {

                videoControl.setDisplaySize(super.width, super.height -
                                            TextLayout.cacheMedium.getHeight() + 4);

            } catch (Throwable t2) {
            }
        }

        videoControl.setVisible(true);
        // Layout 3 is Item.LAYOUT_CENTER.
        videoItem.setLayout(3);

        form.append(videoItem);
        videoControl.setVisible(true);

        MainCanvas.closeDialog();

        // Starting the preview is best effort; errors are ignored and the form stays up.
        try {

            player.prefetch();

            player.start();

        } catch (Throwable t) {
        }
    }

    /**
     * Fills the screen with colour 70 and draws the image centred at the offsets, turned when
     * rotated. It then draws two frames and restores the full-screen clip; without an image, only
     * the background and frames are drawn.
     */
    protected void paintContent(Graphics g) {

        if (this.image != null) {

            g.setClip(0, 0, this.width, this.height);
            g.setColor(MainCanvas.colors[70]);
            g.fillRect(0, 0, this.width, this.height);

            if (!this.rotated)
                g.drawImage(this.image,
                            this.offsetX2,
                            this.offsetY2,
                            3);
            else {

                g.drawRegion(this.image,
                             0, 0, image.getWidth(), image.getHeight(),
                             5, this.offsetX2, this.offsetY2,
                             3);
            }

            MainCanvas.drawFrame(g, MainCanvas.colors[40], 1, 1, this.width - 2, this.height - 2, 1);

            MainCanvas.drawFrame(g, MainCanvas.colors[30], 0, 0, this.width - 0, this.height, 1);

            g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);

        } else {

            g.setClip(0, 0, this.width, this.height);
            g.setColor(MainCanvas.colors[70]);
            g.fillRect(0, 0, this.width, this.height);

            MainCanvas.drawFrame(g, MainCanvas.colors[40], 1, 1, this.width - 2, this.height - 2, 1);

            MainCanvas.drawFrame(g, MainCanvas.colors[30], 0, 0, this.width - 0, this.height, 1);

            g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        }
    }

    public void commandAction(Command c, Displayable d) {

        // CalraRel.previewCommandAction may consume the command first. The rest matches commands
        // by label text, so the capture and back labels must stay distinct.
        if (CalraRel.previewCommandAction(this, c, d))
            return;

        if (c.getLabel().equals(Strings.getInstance().captureLabel)) {

            // Capture returns to the canvas and reopens the previous screen; the snapshot itself
            // is taken later in onUpdate through returnPending.
            OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
            returnPending = true;

            MainCanvas.openScreen(MainCanvas.previousScreen, false);

        } else if (c.getLabel().equals(Strings.getInstance().backLabel)) {

            this.returnToMenu(false);
        }
    }

    /**
     * Leaves the capture flow: shows the canvas, releases the player, opens the tab chosen by
     * editMode, closes three dialog levels and clears previousScreen. With edit true, it closes
     * one more level and reloads the chat while busy.
     */
    public void returnToMenu(boolean edit) {

        OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
        releasePlayer();

        if (editMode)
            MainCanvas.navigator.openTab("chatWindow");
        else
            MainCanvas.navigator.openTab("meScreen");

        MainCanvas.closeDialog();
        MainCanvas.closeDialog();
        MainCanvas.previousScreen = null;
        MainCanvas.closeDialog();
        if (edit) {

            MainCanvas.closeDialog();
            MainCanvas.setBusy(true);
            MainCanvas.reloadChat();
        }
    }

    /**
     * Drops the form, the preview item and videoControl. player is set to null only when close
     * returns normally; if player is already null, the exception is swallowed.
     */
    private void releasePlayer() {

        form = null;
        videoItem = null;

        try {

            this.videoControl = null;
            this.player.close();
            this.player = null;

        } catch (Throwable t) {
        }

        System.gc();
    }

    public void loadImage(final byte[] buf, final boolean edit) {

        // Null bytes leave the screen at once.
        if (buf == null) {

            this.returnToMenu(false);
            return;
        }
        // Resets the shared flags so that state from an earlier photo does not carry into this
        // one.
        this.editMode = edit;
        this.saved = false;
        this.tooLarge = false;
        this.mode = 0;

        this.fileName = null;

        OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
        MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
        releasePlayer();

        this.imageData = buf;

        // Computed before the limit check, so even a too-large photo has its size recorded.
        sizeKb = imageData.length / 1024;

        // At or above the limit, the photo is not decoded at all; it is uploaded privately and
        // imageData is cleared.
        if (buf.length >= MainCanvas.maxPhotoBytes) {

            this.imageData = null;
            this.tooLarge = true;
            MainCanvas.showStatus(Strings.getInstance().photoTooLargeText, true,
                 false);
            MainCanvas.showProgress();
            ServerSession.getInstance().uploadPhotoPrivate(buf, fromStore);

        } else {

            try {

                image = Image.createImage(buf, 0, buf.length);

                // Only images larger than the screen in either dimension are scaled; smaller ones
                // are kept exactly as decoded.
                if (image.getHeight() > this.height ||
                    image.getWidth() > this.width) {

                    int[] buffer = (int[]) null;
                    int w = image.getWidth();
                    int h = image.getHeight();

                    try {

                        // Scaling needs a full ARGB copy of the pixels, so it is tried only below
                        // MainCanvas.maxPixels; larger images go to loadBytes.
                        if (image.getWidth() * image.getHeight() < MainCanvas.maxPixels) {

                            int boundWidth = this.width;
                            int boundHeight = this.height;

                            this.rotated = false;

                            // orientation differs from the screen: fit the image rotated
                            if ( (image.getWidth() - image.getHeight()) *
                                (this.width - this.height) < 0) {

                                // Swaps the bounds. For example, a 640x480 photo on a 176x208
                                // screen gives 160 * -32 < 0, so it is fitted into 208x176 and
                                // drawn turned.
                                boundWidth = this.height;
                                boundHeight = this.width;
                                this.rotated = true;
                            }

                            // Fits to the bound height first, then to the width if that overflows.
                            // Continuing the example, the width 640*176/480 = 234 exceeds 208, so
                            // the width becomes 208 and the height 480*208/640 = 156.
                            int newImageScaledHeight = boundHeight;
                            int newImageScaledWidth = image.
                                    getWidth() * boundHeight / image.getHeight();

                            if (newImageScaledWidth > boundWidth) {

                                newImageScaledWidth = boundWidth;

                                newImageScaledHeight = image.
                                        getHeight() * boundWidth / image.getWidth();
                            }

                            // w and h were read from the decoded image, so this copy holds the
                            // full-size pixels. The decoded image is dropped and a collection
                            // requested before the scaled image is built.
                            final int target[] = new int[w * h];

                            image.getRGB(target, 0, w, 0, 0, w, h);
                            image = null;

                            System.gc();

                            image =
                                    Image.
                                    createRGBImage(ImageScaler.
                                                   getInstance().resizePixels(
                                                           target, w, h,
                                                           newImageScaledWidth,
                                                           newImageScaledHeight),
                                                   newImageScaledWidth,
                                                   newImageScaledHeight,
                                                   false);

                            if (image != null) {

                                buffer = (int[]) null;
                                System.gc();

                            }

                            MainCanvas.closeDialog();

                        } else {

                            loadBytes(buf);
                        }

                    } catch (Throwable t) {

                        // Any failure while copying or scaling, including running out of memory,
                        // falls back to the raw upload.
                        buffer = (int[]) null;

                        loadBytes(buf);

                    }

                } else {

                    MainCanvas.closeDialog();
                }

            }

            catch (Throwable t) {

                // Bytes that Image.createImage cannot decode also go to loadBytes.
                loadBytes(buf);
            }
        }

        // Menu items are rebuilt on every path that gets this far, the too-large ones included.
        createCommands();
        layoutCommands();
    }

    /**
     * Creates six action items, each holding this screen; the item labels come from Strings as
     * given here. doneCmd starts disabled.
     */
    private void createCommands() {

        deleteCmd = new MenuItem(Strings.getInstance().sendLabel,
                                 new DeleteAction(this));
        sendCmd =
                new MenuItem(Strings.getInstance().saveLabel, new UploadAction(this));
        saveCmd = new MenuItem(Strings.getInstance().sendBySmsLabel,
                               new ConfirmSendAction(this));
        uploadCmd = new MenuItem(Strings.getInstance().setAvatarLabel,
                                 new SendAction(this));
        backCmd = new MenuItem(Strings.getInstance().postMeMenuLabel, new MenuAction(this));
        doneCmd = new MenuItem(Strings.getInstance().optionLabel, new ResetAction(this));
        this.doneCmd.enabled = false;
    }

    /**
     * Takes a snapshot from the live preview and loads it the way loadImage does. AppConfig.tries
     * picks the encoding pair: 0 or 2 try labels[2] then labels[3], 1 tries labels[0] then
     * labels[1], and any other value tries labels[4] then labels[5].
     */
    private void reloadSnapshot() {

        if (!ready)
            return;

        this.saved = false;
        this.tooLarge = false;
        this.mode = 0;
        this.fileName = null;

        OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
        MainCanvas.showWait(Strings.getInstance().pleaseWaitText);

        byte[] buf = (byte[]) null;

        // The encoding strings are fetched once and cached in AppConfig.labels.
        if (AppConfig.labels == null)
            AppConfig.labels =
                    ChatUtil.
                    getSnapshotEncodings();

        try {

            // Case 0 falls through to case 2, so both use the same pair.
            switch (AppConfig.tries) {
            case 0:

            case 2:

                try {

                    buf = videoControl.getSnapshot(AppConfig.labels[
                                                   2]);

                } catch (Throwable t1) {

                    buf = videoControl.getSnapshot(AppConfig.labels[
                            3]);
                }

                break;

            case 1:

                try {

                    buf = videoControl.getSnapshot(AppConfig.labels[
                            0]);
                    break;

                } catch (Throwable t1) {

                    buf = videoControl.getSnapshot(AppConfig.labels[1]);
                }

                break;

            default:

                try {

                    buf = videoControl.getSnapshot(AppConfig.labels[
                                                   4]);

                } catch (Throwable t1) {

                    buf = videoControl.getSnapshot(AppConfig.labels[5]);

                }

                break;
            }

        } catch (Throwable excc) {

            // Reached only when both encodings of the pair threw. With tries 0, the device default
            // encoding is the last attempt; if it also fails, the user is sent back with a capture
            // error.
            if (AppConfig.tries == 0) {

                // last resort: the device's default snapshot encoding
                try {

                    buf = videoControl.getSnapshot(null);

                } catch (Throwable t2) {

                    this.returnToMenu(false);
                    MainCanvas.showMessage(Strings.getInstance().captureError);
                    return;
                }
            } else {

                // Otherwise the user is told the chosen size failed and tries drops a step (1 or 2
                // to 0, 3 to 2). The result is saved as setting 37 so later snapshots start from
                // it; a value above 3 is saved unchanged.
                this.returnToMenu(false);

                // report the failed encoding and fall back to a simpler one
                switch (AppConfig.tries) {

                case 1:
                    MainCanvas.showMessage(Strings.getInstance().unsupportedSizeText+Strings.getInstance().smallSizeLabel+Strings.getInstance().autoChangeToText+Strings.
                         getInstance().defaultSizeLabel);
                    AppConfig.tries = 0;
                    break;

                case 2:
                    MainCanvas.showMessage(Strings.getInstance().unsupportedSizeText+Strings.getInstance().largeSizeLabel+Strings.getInstance().autoChangeToText+Strings.
                         getInstance().defaultSizeLabel);
                    AppConfig.tries = 0;
                    break;

                case 3:
                    MainCanvas.showMessage(Strings.getInstance().unsupportedSizeText+Strings.getInstance().veryLargeSizeLabel+Strings.getInstance().autoChangeToText+Strings.
                         getInstance().largeSizeLabel);
                    AppConfig.tries = 2;
                    break;
                }

                SettingsStore.values[37] =
                        String.valueOf(AppConfig.tries);
                SettingsStore.getInstance().saveValues();
                return;
            }
        }

        // Repeats loadImage's limit check, scaling and fallbacks on the snapshot bytes; editMode
        // keeps its current value here.
        if (buf != null) {

            releasePlayer();
            this.imageData = buf;
            sizeKb = imageData.length / 1024;
            if (buf.length >= MainCanvas.maxPhotoBytes) {

                this.imageData = null;
                this.tooLarge = true;
                MainCanvas.showStatus(Strings.getInstance().photoTooLargeText, true,
                     false);
                MainCanvas.showProgress();
                ServerSession.getInstance().uploadPhotoPrivate(buf, fromStore);

            } else {

                try {

                    image = Image.createImage(buf, 0, buf.length);

                    if (image.getHeight() > this.height ||
                        image.getWidth() > this.width) {

                        int[] buffer = (int[]) null;
                        int w = image.getWidth();
                        int h = image.getHeight();
                        try {

                            if (image.getWidth() * image.getHeight() <
                                MainCanvas.maxPixels) {

                                int boundWidth = this.width;
                                int boundHeight = this.height;
                                this.rotated = false;

                                // orientation differs from the screen: fit the image rotated
                                if ( (image.getWidth() - image.getHeight()) *
                                    (this.width - this.height) < 0) {

                                    boundWidth = this.height;
                                    boundHeight = this.width;
                                    this.rotated = true;
                                }

                                int newImageScaledHeight = boundHeight;
                                int newImageScaledWidth = image.
                                        getWidth() * boundHeight /
                                        image.getHeight();

                                if (newImageScaledWidth > boundWidth) {

                                    newImageScaledWidth =
                                            boundWidth;
                                    newImageScaledHeight =
                                            image.
                                            getHeight() * boundWidth /
                                            image.getWidth();
                                }

                                final int target[] = new int[w * h];

                                image.getRGB(target, 0, w, 0, 0, w, h);

                                image = null;

                                System.gc();
                                image =
                                        Image.
                                        createRGBImage(ImageScaler.
                                                getInstance().
                                                resizePixels(target, w, h,
                                                        newImageScaledWidth,
                                                        newImageScaledHeight),
                                                newImageScaledWidth,
                                                newImageScaledHeight, false);

                                if (image != null) {

                                    buffer = (int[]) null;
                                    System.gc();
                                }

                                MainCanvas.closeDialog();

                            } else {

                                loadBytes(buf);
                            }

                        } catch (Throwable t) {

                            buffer = (int[]) null;

                            loadBytes(buf);
                        }

                    } else {

                        MainCanvas.closeDialog();
                    }

                } catch (Throwable t) {

                    loadBytes(buf);

                }

            }

            buf = (byte[]) null;

            createCommands();
            layoutCommands();

        } else {

            // A null snapshot that threw no exception also ends with the capture error.
            this.returnToMenu(false);

            MainCanvas.showMessage(Strings.getInstance().captureError);
        }
    }

    // image too big to decode: remember the size limit and upload the raw bytes
    private void loadBytes(final byte[] buf) {

        // Lowers MainCanvas.maxPhotoBytes to this photo's length and saves it as setting 35, so
        // later photos of at least this size skip decoding in loadImage and reloadSnapshot.
        this.image = null;
        MainCanvas.maxPhotoBytes = buf.length;
        SettingsStore.values[35] = String.valueOf(MainCanvas.maxPhotoBytes);
        SettingsStore.getInstance().saveValues();

        MainCanvas.closeDialog();

        this.imageData = null;

        this.tooLarge = true;
        MainCanvas.showStatus(Strings.getInstance().photoTooLargeText, true,
             false);
        MainCanvas.showProgress();

        // The raw bytes are still uploaded privately, with fromStore passed through.
        ServerSession.getInstance().uploadPhotoPrivate(buf, fromStore);

        System.gc();
    }

    /**
     * Rebuilds the main items in a fixed order. In edit mode the order is delete, send, save,
     * back, upload, done, cancel; otherwise back leads and delete is left out. cancelCmd is always
     * last.
     */
    private void layoutCommands() {

        this.clearMainItems();

        if (editMode)
            addMainItem(deleteCmd);
        else
            addMainItem(backCmd);
        addMainItem(sendCmd);
        addMainItem(saveCmd);
        if (editMode)
            addMainItem(backCmd);
        addMainItem(uploadCmd);
        addMainItem(doneCmd);
        addMainItem(cancelCmd);
    }

    public void rotateDots() {
    }

    protected void onUpdate() {

        // The flag is cleared before the snapshot, so each capture command triggers at most one
        // snapshot.
        if (returnPending) {

            returnPending = false;

            reloadSnapshot();
        }
    }

    /**
     * image and imageData are static, so clearing them here also clears them for any other
     * CaptureScreen and for the actions.
     */
    public void dispose() {

        super.dispose();
        this.image = null;
        this.imageData = null;
        System.gc();
    }

    public void releaseImage() {
        this.image = null;
        this.imageData = null;
    }

    /**
     * In screen mode 0 with an image, codes -1 to -4 and keypad 2, 4, 6, 8 (codes 50, 52, 54, 56)
     * pan the image by scrollStep; every other key goes to Screen2.
     */
    public void handleKey(int k) {

        if (super.screenMode == 0 && this.image != null) {

            int w = this.image.getWidth();
            int h = this.image.getHeight();

            // A rotated image is drawn turned, so its on-screen width and height swap.
            if (this.rotated) {

                h = this.image.getWidth();
                w = this.image.getHeight();
            }

            if (k == -4 || k == 54) {

                // Moves left only while the right edge stays at or beyond width - 5 after the
                // step. For example, with width 176, w 208 and offsetX2 88: 88 + 104 - 10 = 182 >=
                // 171, so offsetX2 becomes 78.
                if (this.offsetX2 + w / 2 - this.scrollStep >= this.width - 5)
                    this.offsetX2 -= this.scrollStep;

            } else if (k == -3 || k == 52) {

                if (this.offsetX2 - w / 2 + this.scrollStep <= 5)
                    this.offsetX2 += this.scrollStep;

            } else if (k == -2 || k == 56) {

                // The bottom limit also leaves room for Screen2.barHeight.
                if (this.offsetY2 + h / 2 - this.scrollStep >=
                    this.height -
                    Screen2.barHeight - 5)
                    this.offsetY2 -= this.scrollStep;

            } else if (k == -1 || k == 50) {

                if (offsetY2 - h / 2 + this.scrollStep <= 5)
                    this.offsetY2 += this.scrollStep;

            }

            else
                super.handleKey(k);

        } else
            super.handleKey(k);

        // A repaint is requested for every key, whether or not it moved the image.
        this.markDirty();
    }

    /**
     * Drags move the image without the edge limits that the keys apply.
     */
    protected void dragHorizontal(int n) {

        this.offsetX2 += n;
        this.markDirty();
    }

    protected void dragVertical(int n) {

        this.offsetY2 += n;
        this.markDirty();
    }

    public void handleKeyAction(int keyCode) {

        // In screen mode 0, key actions go to the panning handler.
        if (super.screenMode == 0)
            this.handleKey(keyCode);
        else
            super.handleKeyAction(keyCode);
    }

    /**
     * Lets DeleteAction read the private size for its question.
     */
    static int getSizeKb(final CaptureScreen s) {

        return s.sizeKb;

    }

    /**
     * These accessors let DeleteAction stop and close the shared player.
     */
    static Player getPlayer() {
        return player;
    }

    static void setPlayer(Player aPlayer) {
        player = aPlayer;
    }

    static void setVideoControl(VideoControl aVideoControl) {
        videoControl = aVideoControl;
    }

    /**
     * Repeats the static initializer so the defaults can be restored on demand.
     */
    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "ik";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
        CaptureScreen.image = null;
        CaptureScreen.pathName = null;
        CaptureScreen.savePath = null;
        CaptureScreen.mode = 0;
        CaptureScreen.saved = false;
        CaptureScreen.confirming = false;
        CaptureScreen.fromStore = false;
        CaptureScreen.label = "";
    }

    /**
     * Clears every static field, player and videoControl included, without closing the player;
     * label becomes null rather than the empty string set at load.
     */
    public static void staticSuperCleaningRoutine() {
        CaptureScreen.fileName = null;
        CaptureScreen.timestamp = 0L;
        CaptureScreen.image = null;
        CaptureScreen.pathName = null;
        CaptureScreen.savePath = null;
        CaptureScreen.imageData = null;
        CaptureScreen.player = null;
        CaptureScreen.videoControl = null;
        CaptureScreen.mode = 0;
        CaptureScreen.saved = false;
        CaptureScreen.confirming = false;
        CaptureScreen.fromStore = false;
        CaptureScreen.label = null;
    }
}
