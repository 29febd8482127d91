/*
 * Completion task that LoginConfirmListener hands to MainCanvas.sendSms. It closes the current
 * dialog and then shows the SMS-sent text.
 */
package unnamed;

import calrarel.CalraRel;

class LoginCancelListener
  implements Task
{
    final LoginConfirmListener listener;

    LoginCancelListener(LoginConfirmListener loginconfirmlistener)
    {
        listener = loginconfirmlistener;
    }

    public void run()
    {
		MainCanvas.closeDialog();
		MainCanvas.showMessage(Strings.getInstance().smsSentText);	
    }

    static
    {
        CalraRel.classLoaded("nd");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("nd"); }
    public static void staticSuperCleaningRoutine () {
    }
}
