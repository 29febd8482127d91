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
        if(CalraRel.previewCommandAction(this, command, displayable))
            return;
        if(command.getLabel().equals(Localizer.getInstance().ok))
        {
            String s = form.accountGroup.getPrefix();
            if(form.accountGroup.getFields() != null)
            {
                for(int i = 0; i < form.accountGroup.getFields().length; i++)
                    s = new StringBuffer(String.valueOf(s)).append(" ").append(form.accountGroup.getFields()[i].getValue()) .toString();

            }
            if(LoginForm.isUseDialog(form))
            {
                GameController.showLoading();
                OlaMEMIDlet.display.setCurrent(GameController.getInstance());
                GameController.startLogin(s, form.accountGroup.getTarget(),
                        new LoginCancelListener(this));
            } else
            {
                ServerSession.getInstance().sendSms(new String[] {form.accountGroup.getTarget()}, s,
                        (short)0);
                OlaMEMIDlet.display.setCurrent(GameController.getInstance());
                GameController.showMessage(Localizer.getInstance().sentMessage);
            }
            ((Form)GameController.currentForm).deleteAll();
            GameController.currentForm = null;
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
