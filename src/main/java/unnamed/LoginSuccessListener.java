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
        GameController.clearScreen();
        GameController.showMessage(Localizer.getInstance().sentMessage);
    }

    static
    {
        CalraRel.classLoaded("nb");
    }
    
    public static void staticClinitSuperClone () { CalraRel.classLoaded("nb"); }
    public static void staticSuperCleaningRoutine () {
    }
}
