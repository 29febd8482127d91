/*
 * Completion task that LoginForm passes to MainCanvas.sendSms when it sends without confirmation.
 * It closes the dialog and shows the SMS-sent text.
 */
package unnamed;

import calrarel.CalraRel;

class LoginSuccessListener
  implements Task
{
    final LoginForm form;

    LoginSuccessListener(LoginForm loginform)
    {
        form = loginform;
    }

    public void run()
    {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().smsSentText);
    }

    static
    {
        CalraRel.classLoaded("nb");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("nb"); }
    public static void staticSuperCleaningRoutine () {
    }
}
