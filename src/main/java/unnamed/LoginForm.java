/*
 * MIDP Form that shows the input items of a ContactGroup2 and, on confirm, turns them into one
 * SMS. fillForm rebuilds the form and refills each ChoiceGroup from its field's labels.
 * commandAction checks that every field has a value. If planName names a paid plan, it asks for
 * confirmation through LoginConfirmListener; otherwise it sends the message itself, through a
 * dialog or through ServerSession as useDialog selects. Both the send path and the back path clear
 * MainCanvas.currentForm.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import calrarel.CalraRel;

public class LoginForm extends Form
  implements CommandListener
{
    public LoginForm(String s, String s1, ContactGroup2 contactgroup2, Displayable displayable)
    {
        super(s);
        // Sends go through the MainCanvas dialog by default; setUseDialog switches them to a
        // direct ServerSession send.
        useDialog = true;
        accountGroup = contactgroup2;
        previousScreen = displayable;
        planName = s1;
        fillForm(contactgroup2);
        // Type 8 is Command.ITEM and type 2 is Command.BACK. commandAction still tells them apart
        // only by label.
        addCommand(new Command(Strings.getInstance().okLabel, 8, 0));
        addCommand(new Command(Strings.getInstance().backLabel, 2, 0));
        setCommandListener(this);
    }

    public void fillForm(ContactGroup2 contactgroup2)
    {
        accountGroup = contactgroup2;
        // Clearing first lets fillForm run again without duplicating items. Under MIDP, appending
        // an Item already owned by another Form throws IllegalStateException.
        deleteAll();
        for(int i = 0; i < contactgroup2.getFields().length; i++)
        {
            FormField formfield = contactgroup2.getFields()[i];
            if(formfield.getItem() instanceof ChoiceGroup)
            {
                ChoiceGroup choicegroup = (ChoiceGroup)formfield.getItem();
                choicegroup.deleteAll();
                String as[] = formfield.getLabels();
                if(as != null)
                {
                    for(int j = 0; j < as.length; j++)
                        choicegroup.append(as[j], null);

                }
            }
            append(formfield.getItem());
        }

    }

    public void commandAction(Command command, Displayable displayable)
    {
        if(CalraRel.previewCommandAction(this, command, displayable))
            return;
        if(accountGroup == null)
            return;
        // Any command whose label is not backLabel counts as confirm.
        if(!command.getLabel().equals(Strings.getInstance().backLabel))
        {
            // The first null or empty field value shows an Alert that returns to this form, and
            // nothing is sent.
            for(int i = 0; i < accountGroup.getFields().length; i++)
                if(accountGroup.getFields()[i].getValue() == null || accountGroup.getFields()[i].getValue().length() == 0)
                {
                    OlaMEMIDlet.display.setCurrent(new Alert(Strings.getInstance().notEnoughInfoError), this);
                    return;
                }

            // Confirmation is needed when planName is non-null and, compared in lowercase, matches
            // neither of the two literal plan names. A null planName sends directly.
            if(planName != null && (planName == null || !planName.toLowerCase().equals("MI\u1EC4N PH\u00CD".toLowerCase()) && !planName.toLowerCase().equals("FREE".toLowerCase())))
            {
                Alert alert = new Alert(Strings.getInstance().warningTitle);
                alert.setString((new StringBuffer(String.valueOf(Strings.getInstance().priceLabel))).append(": ").append(planName).append(". ").append(Strings.getInstance().agreeQuestion).toString());
                alert.setType(AlertType.CONFIRMATION);
                // Timeout -2 is Alert.FOREVER, so the alert stays up until its OK or back command
                // reaches LoginConfirmListener.
                alert.setTimeout(-2);
                alert.addCommand(new Command(Strings.getInstance().okLabel, 4, 1));
                alert.addCommand(new Command(Strings.getInstance().backLabel, 2, 1));
                alert.setCommandListener(new LoginConfirmListener(this));
                OlaMEMIDlet.display.setCurrent(alert);
                return;
            }
            // Builds the same space-separated body as LoginConfirmListener.
            String message = accountGroup.getMessage();
            if(accountGroup.getFields() != null)
            {
                for(int i = 0; i < accountGroup.getFields().length; i++)
                    message = new StringBuffer(String.valueOf(message)) .append(" ").append(accountGroup.getFields()[i].getValue()) .toString();

            }
            if(useDialog)
            {
                MainCanvas.showWaiting();
                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
                MainCanvas.sendSms(message, accountGroup.getValue(),
                        new LoginSuccessListener(this));
            } else
            {
                ServerSession.getInstance().sendSms(new String[] {accountGroup.getValue()}, message,
                        (short)0);
                OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
                MainCanvas.showMessage(Strings.getInstance().smsSentText);
            }
            ((Form)MainCanvas.currentForm).deleteAll();
            MainCanvas.currentForm = null;
        } else
        {
            // Back restores the screen given to the constructor and drops the shared form.
            OlaMEMIDlet.display.setCurrent(previousScreen);
            ((Form)MainCanvas.currentForm).deleteAll();
            MainCanvas.currentForm = null;
        }
    }

    static boolean isUseDialog(LoginForm loginform)
    {
        return loginform.useDialog;
    }

    /**
     * While this is null, commandAction ignores every command.
     */
    ContactGroup2 accountGroup;
    public Displayable previousScreen;
    private boolean useDialog;
    private String planName;

    static
    {
        CalraRel.classLoaded("na");
    }

    public static void staticClinitSuperClone()
    {
        {
            CalraRel.classLoaded("na");
        }
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    public void setUseDialog(boolean useDialog) {
    	this.useDialog = useDialog;
    }

}
