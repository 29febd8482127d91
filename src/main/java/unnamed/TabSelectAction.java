/*
 * Task that BuildTabsAction creates for each tab; when run, it opens the AppConfig.rootItems entry
 * at its stored index through MainCanvas.openItem.
 */
package unnamed;

import calrarel.CalraRel;

class TabSelectAction implements Task {
 final BuildTabsAction owner;
 private final int index;
 
 TabSelectAction(BuildTabsAction buildtabsaction, int i) {
  owner = buildtabsaction;
  index = i;
 }
 
 public void run() {
  MainCanvas.openItem(AppConfig.rootItems[index],
		   MainCanvas.getInstance(), true);
 }
 
 static {
  CalraRel.classLoaded("ks");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ks");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
