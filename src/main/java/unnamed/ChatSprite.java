package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

// Editable text field sprite: a label above a one-line box. Selecting it opens
// the native text box; mode 0 text, 1 numbers, 2 password (shown as '*').
public class ChatSprite extends Item2 {
    private String label;
    private String inputText = "";
    private String maskText = "";
    private int mode;
    private int maxLength = 500;
    private boolean focusable = true;
    public boolean editable = true;
    public boolean editing = false;
    public boolean hidden = false;
    public String hint = null;
    public boolean sendOnEnter = false;
    public Task listener = null;
    public int caret = 0;
    public int lineCount = 1;
    public Object attachment = null;
    public boolean masked = true;
    public boolean multiLine = false;
    private int inputMode = 0;

    static {
        CalraRel.classLoaded("cq");
    }

    public ChatSprite(String label, String text, int x, int y, int width, int mode) {
        this.label = label;
        this.mode = mode;
        this.posX = x;
        this.posY = y;
        this.targetX = x;
        this.targetY = y;
        this.width = width;
        setText(text);
    }

    public String getText() {
        return inputText;
    }

    public void setText(String text) {
        inputText = text != null ? text : "";
        caret = inputText.length();
        refresh();
    }

    // Puts text in at the caret; the caret stays before it (the smiley panel moves it on).
    public void insertAtCaret(String text) {
        int at = caret < 0 ? 0 : (caret > inputText.length() ? inputText.length() : caret);
        caret = at;
        inputText = inputText.substring(0, at) + text + inputText.substring(at);
        refresh();
    }

    // Text returned by the native text box.
    public void acceptInput(String text) {
        inputText = text != null ? text : "";
        caret = inputText.length();
        editing = false;
    }

    public void clear() {
        setText("");
    }

    public void refresh() {
        if (mode == 2) {
            maskText = "";
            for (int i = 0; i < inputText.length(); i++) {
                maskText = maskText + "*";
            }
        }
        lineCount = 1;
        if (multiLine && inputText.length() > 0) {
            lineCount = TextLayout.wrapLines(inputText, width - 6, TextLayout.cacheSmall).length;
        }
        height = TextLayout.cacheSmall.getHeight() * (lineCount + 1) + 8;
        if (parent != null) {
            parent.markDirty();
        }
    }

    // TextField input constraint of the native editor (0 = by mode).
    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTypeName() {
        return "chatSprite";
    }

    public void paint(Graphics graphics) {
        if (hidden) {
            return;
        }
        int lineHeight = TextLayout.cacheSmall.getHeight();
        if (label != null && label.length() > 0) {
            TextLayout.cacheSmall.setColor(0);
            TextLayout.cacheSmall.drawString(graphics, label, posX, posY, 0);
        }
        int boxY = posY + lineHeight + 2;
        int boxHeight = lineHeight * lineCount + 6;
        graphics.setColor(editable ? 0xFFFFFF : 0xE0E0E0);
        graphics.fillRect(posX, boxY, width, boxHeight);
        graphics.setColor(MainCanvas.colors[isFocused() ? 20 : colorIndex]);
        graphics.drawRect(posX, boxY, width - 1, boxHeight - 1);
        String shown = mode == 2 && masked ? maskText : inputText;
        graphics.setClip(posX + 1, boxY + 1, width - 2, boxHeight - 2);
        if (shown.length() == 0 && hint != null && !isFocused()) {
            TextLayout.cacheSmall.setColor(0x888888);
            TextLayout.cacheSmall.drawString(graphics, hint, posX + 3, boxY + 3, 0);
        } else if (multiLine && lineCount > 1) {
            TextLayout.cacheSmall.setColor(0);
            String[] lines = TextLayout.wrapLines(shown, width - 6, TextLayout.cacheSmall);
            for (int i = 0; i < lines.length; i++) {
                TextLayout.cacheSmall.drawString(graphics, lines[i], posX + 3, boxY + 3 + i * lineHeight, 0);
            }
        } else {
            TextLayout.cacheSmall.setColor(0);
            int textWidth = TextLayout.cacheSmall.stringWidth(shown);
            int shift = textWidth > width - 8 ? width - 8 - textWidth : 0;
            TextLayout.cacheSmall.drawString(graphics, shown, posX + 3 + shift, boxY + 3, 0);
        }
        graphics.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        TextLayout.cacheSmall.reset();
    }

    // Opens the native text box; its OK runs MaskedInputListener.
    public void activate() {
        if (!editable) {
            return;
        }
        int constraints = mode == 1 ? TextField.NUMERIC : (mode == 2 ? TextField.PASSWORD : TextField.ANY);
        if (inputMode != 0) {
            constraints = inputMode;
        }
        ActionTextBox box = new ActionTextBox(label != null ? label : "", "", maxLength, constraints);
        box.setString(inputText);
        box.setListener(new MaskedInputListener(this));
        MainCanvas.textBox = box;
        editing = true;
        OlaMEMIDlet.display.setCurrent(box);
    }

    public void handleKey(int key) {
        if (!isFocused() || hidden) {
            return;
        }
        if (key == -3 && caret > 0) {
            caret--;
        } else if (key == -4 && caret < inputText.length()) {
            caret++;
        } else if (key == -5 || key >= 48 && key <= 57) {
            activate();
        } else if (key == 42 && listener != null) {
            listener.run();
        }
    }

    public void pointerPressed(int px, int py) {
    }

    public void pointerReleased(int px, int py) {
        if (px >= posX && px <= posX + width && py >= posY && py <= posY + height) {
            if (!isFocused()) {
                setFocused(true);
            } else {
                activate();
            }
        }
    }

    static int getMode(ChatSprite sprite) {
        return sprite.mode;
    }

    static String getMaskText(ChatSprite sprite) {
        return sprite.maskText;
    }

    static void setMaskText(ChatSprite sprite, String text) {
        sprite.maskText = text;
    }

    static String getInputText(ChatSprite sprite) {
        return sprite.inputText;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
