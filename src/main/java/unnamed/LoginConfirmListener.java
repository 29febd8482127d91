/*
 * Handles the price confirmation alert that LoginForm shows for a paid plan. On OK it builds the
 * SMS body from the group's message followed by each field's value, and sends it either through
 * MainCanvas.sendSms behind a waiting screen or through ServerSession, as the form's useDialog
 * selects. It then clears and drops MainCanvas.currentForm. Any other command returns to the form.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import calrarel.CalraRel;

class LoginConfirmListener
  implements CommandListener
{
    final LoginForm form;

    LoginConfirmListener(LoginForm loginform)
    {
        form = loginform;
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // The preview hook can consume the command, in which case nothing else runs.
        if(CalraRel.previewCommandAction(this, command, displayable))
            return;
        // Commands are told apart only by label, so the OK and back labels must differ.
        if(command.getLabel().equals(Strings.getInstance().okLabel))
        {
            // Each value is appended after a space. Example: message "REG" with field values "a"
            // and "b" gives "REG a b". A null message becomes "null".
            String s = form.accountGroup.getMessage();
            if(form.accountGroup.getFields() != null)
            {
                for(int i = 0; i < form.accountGroup.getFields().length; i++)
                    s = new StringBuffer(String.valueOf(s)).append(" ").append(form.accountGroup.getFields()[i].getValue()) .toString();

            }
            if(LoginForm.isUseDialog(form))
            {
                MainCanvas.showWaiting();
                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
                MainCanvas.sendSms(s, form.accountGroup.getValue(),
                        new LoginCancelListener(this));
            } else
            {
                ServerSession.getInstance().sendSms(new String[] {form.accountGroup.getValue()}, s,
                        (short)0);
                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
                MainCanvas.showMessage(Strings.getInstance().smsSentText);
            }
            ((Form)MainCanvas.currentForm).deleteAll();
            MainCanvas.currentForm = null;
        } else
        {
            OlaMEMIDlet.display.setCurrent(form);
        }
    }

    static
    {
        CalraRel.classLoaded("nc");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("nc"); }
    public static void staticSuperCleaningRoutine () {
    }
}
