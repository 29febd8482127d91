package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

public class ActionTextBox extends TextBox implements CommandListener {
   private Task listener;

   static {
       CalraRel.classLoaded("cf");
   }

   public ActionTextBox(String text, String initialText, int maxChars, int constraints) {
        super(text, initialText, maxChars, constraints);
        this.addCommand(new Command(Strings.getInstance().backLabel, Command.BACK, 1));
        this.addCommand(new Command(Strings.getInstance().okLabel, Command.ITEM, 0));
        if (MainCanvas.clipboard != null && MainCanvas.clipboard.length() > 0){
           this.addCommand(new Command(Strings.getInstance().pasteLabel, Command.ITEM, 2));
        }
        this.setCommandListener(this);
    }

    public void setListener(Task listener) {
        this.listener = listener;
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (!CalraRel.previewCommandAction(this, cmd, disp)) {
            if (cmd.getLabel().equals(Strings.getInstance().backLabel)) {
                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
            } else if (cmd.getLabel().equals(Strings.getInstance().pasteLabel)) {
                // append the insert text at the end
                this.setString(this.getString() + ChatUtil.replaceSmileys(MainCanvas.clipboard));
            } else {
                if (this.listener != null) {
                    this.listener.run();
                }

                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
            }

        }
    }

    public void setString(String text) {
        String temp = text;
        int max = this.getMaxSize();
        if (max > 0 && temp.length() > max) {
            temp = temp.substring(0, max);
        }
        super.setString(temp);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {}
}
