/*
 * On its own thread, chooses how to dial a number from stored setting 21. A value of "1" dials at
 * once. A value of "0" asks a yes/no question backed by DialYesAction and DialNoAction. Any other
 * value asks through SubscribeAction and DeclineAction. First it brings MainCanvas to the front
 * and remembers the screen it replaced, so the chosen action can restore that screen.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class DialPromptThread extends Thread {
   private final String number;

   static {
      CalraRel.classLoaded("al");
   }

   DialPromptThread(String number) {
      this.number = number;
   }

   public void run() {
      Displayable previous;
      boolean switched;
      // If another screen is showing, it is remembered and MainCanvas is made current so the
      // dialog appears over it. The switched flag tells each action whether to switch back.
      if(!OlaMEMIDlet.display.getCurrent().equals(MainCanvas.getInstance())) {
         previous = OlaMEMIDlet.display.getCurrent();
         OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
         switched = true;
      } else {
         previous = null;
         switched = false;
      }

      // Setting values are strings. On "1" the number is passed to platformRequest with no prompt,
      // and a throw becomes the unsupported-function message.
      if(SettingsStore.values[21].equals("1")) {
         try {
            MainCanvas.closeDialog();
            OlaMEMIDlet.instance.platformRequest(this.number);
         } catch (Throwable e) {
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Strings.getInstance().functionNotSupportedError);
         }
      } else if(SettingsStore.values[21].equals("0")) {
         String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
         // Index 0 of actions pairs with the yes label and index 1 with the no label.
         Task[] actions = new Task[]{new DialYesAction(this, this.number, switched, previous), new DialNoAction(this, switched, previous)};
         MainCanvas.showDialog(Strings.getInstance().willCloseQuestion, labels, actions, 1);
      } else {
         String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
         // An unset or unexpected value lands here. SubscribeAction writes "0" or "1" back, so
         // later calls take one of the first two branches.
         Task[] actions = new Task[]{new SubscribeAction(this, this.number, switched, previous), new DeclineAction(this, switched, previous)};
         MainCanvas.showDialog(Strings.getInstance().mayCloseQuestion, labels, actions, 1);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("al");
   }

   public static void staticSuperCleaningRoutine() {}
}
