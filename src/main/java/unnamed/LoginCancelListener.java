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
		GameController.clearScreen();
		GameController.showMessage(Localizer.getInstance().sentMessage);	
    }

    static
    {
        CalraRel.classLoaded("nd");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("nd"); }
    public static void staticSuperCleaningRoutine () {
    }
}
