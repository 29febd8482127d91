/*
 * Abstract menu node that holds display fields and an array of child nodes; subclasses supply
 * getKind. The children array is never resized in place: addChild and the two remove methods each
 * build a new array one slot longer or shorter and copy the entries across. A null array stands
 * for no children, and removing the only child sets it back to null.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class MenuItem2 {
 protected MenuItem2[] children;
 
 public abstract int getKind();
 
 protected int level = -99;
 public int priority = -99;
 public int slot = -99;
 public int sortKey = -99;
 protected String title = "";
 protected String name = "";
 /**
  * addChild also reads this field as its sort switch: while it is true, new children are placed in
  * title order instead of at the end.
  */
 public boolean visible = true;
 public boolean enabled = false;
 public String label;
 public boolean selectable = true;
 public String iconPath = null;
 public String tag = null;
 public int x = 0;
 public int y = 0;
 
 public MenuItem2[] getChildren() {
  return children;
 }
 
 public void setChildren(MenuItem2[] menuitems) {
  children = menuitems;
 }
 
 public int getLevel() {
  return level;
 }
 
 public void setLevel(int i) {
  level = i;
 }
 
 public String getTitle() {
  return title;
 }
 
 public void setTitle(String string) {
  title = string;
 }
 
 public String getName() {
  return name;
 }
 
 public void setName(String string) {
  name = string;
 }
 
 /**
  * Removes only the first child whose getName equals the given string and keeps the order of the
  * rest; for example, removing "b" from [a, b, c] gives [a, c].
  */
 public void removeChildByName(String string) {
  if (children == null || children.length == 0)
   return;
  for (int i = 0; i < children.length; i++) {
   if (children[i].getName().equals(string)) {
    if (children.length == 1)
     children = null;
    else {
     MenuItem2[] menuitems = new MenuItem2[children.length - 1];
     for (int i_0_ = 0; i_0_ < i; i_0_++)
      menuitems[i_0_] = children[i_0_];
     // Shifts every child after the match one slot left; the bound is inclusive because children
     // is one longer than the new array.
     for (int i_1_ = i + 1; i_1_ <= menuitems.length; i_1_++)
      menuitems[i_1_ - 1] = children[i_1_];
     children = menuitems;
    }
    break;
   }
  }
 }
 
 public void removeChild(MenuItem2 menuitem) {
  if (children == null || children.length == 0)
   return;
  for (int i = 0; i < children.length; i++) {
   // Matches with equals rather than ==, and only the first matching child is dropped.
   if (children[i].equals(menuitem)) {
    if (children.length == 1)
     children = null;
    else {
     MenuItem2[] menuitems = new MenuItem2[children.length - 1];
     for (int i_2_ = 0; i_2_ < i; i_2_++)
      menuitems[i_2_] = children[i_2_];
     for (int i_3_ = i + 1; i_3_ <= menuitems.length; i_3_++)
      menuitems[i_3_ - 1] = children[i_3_];
     children = menuitems;
    }
    break;
   }
  }
 }
 
 public void addChild(MenuItem2 menuitem) {
  if (children == null) {
   children = new MenuItem2[1];
   children[0] = menuitem;
  } else {
   int i = 0;
   // when the flag is set, insert in title order; otherwise append
   if (visible) {
    // The scan stops at the first child for which compareIgnoreCase returns false, and the new
    // item goes before that child; if none stops it, the item goes last.
    for (; i < children.length; i++) {
     if (!TextLayout.compareIgnoreCase(menuitem.getTitle(),
		   children[i].getTitle()))
      break;
    }
   } else
    i = children.length;
   // Copies the first i children, places the new item at index i, then copies the remaining
   // children one slot later.
   MenuItem2[] menuitems = new MenuItem2[children.length + 1];
   for (int i_4_ = 0; i_4_ < i; i_4_++)
    menuitems[i_4_] = children[i_4_];
   menuitems[i] = menuitem;
   for (int i_5_ = i + 1; i_5_ < menuitems.length; i_5_++)
    menuitems[i_5_] = children[i_5_ - 1];
   children = menuitems;
  }
 }
 
 public String getTag() {
  return tag;
 }
 
 public void setTag(String string) {
  tag = string;
 }
 
 static {
  CalraRel.classLoaded("k");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("k");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
