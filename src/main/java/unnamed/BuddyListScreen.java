/*
 * A list screen of contacts and folders: activating a row toggles a folder, runs a callback or
 * opens a chat. It can also fill the parent's overlay menu with the chosen item array plus link
 * and profile entries built from the selected contact. The three public MenuItem arrays start
 * null, so callers must assign them before any menu appears. activate reads the model kept by
 * setModel and hands link and profile work to LinkAction and ProfileAction.
 */
package unnamed;

import calrarel.CalraRel;

public class BuddyListScreen extends TreeMenuView
{

    static
    {
        CalraRel.classLoaded("bx");
    }

    /**
     * All three menu arrays start null, so until a caller assigns currentItems, activating a
     * contact opens its chat through showScreen instead of a menu.
     */
    public BuddyListScreen(int i, int i1, int i2, int i3)
    {
        super(i, i1, i2, i3);
        currentItems = null;
        defaultItems = null;
        alternateItems = null;
    }

    public String getTypeName()
    {
        return "buddyList";
    }

    /**
     * When not expandable, a set listener2 takes priority over everything else. When expandable,
     * only a selected folder without listener2 is toggled, and everything else goes to the
     * superclass.
     */
    protected void activate()
    {
        if(!expandable)
        {
            if(listener2 != null)
            {
                listener2.run();
            } else
            {
                if(listModel.isFolderSelected())
                {
                    listModel.toggleSelected();
                    return;
                }
                // This test reads the array left from the last assignment, before the swap below,
                // so a null or empty currentItems, or a null parent, leads to showScreen.
                if(currentItems != null && currentItems.length > 0 && parent != null)
                {
                    try
                    {
                        // Contacts flagged alternateMenu get alternateItems and every other
                        // selection gets defaultItems; an exception here is ignored and keeps the
                        // previous array.
                        if(getModel().getSelectedItem() instanceof ContactInfo)
                        {
                            if(((ContactInfo)getModel().getSelectedItem()).alternateMenu)
                                currentItems = alternateItems;
                            else
                                currentItems = defaultItems;
                        } else
                        {
                            currentItems = defaultItems;
                        }
                    }
                    catch(Exception exception) { }
                    // With two or more entries a menu is built: the parent's overlay list is
                    // reset, then filled with the chosen items, an optional link entry and an
                    // optional profile entry.
                    if(currentItems.length > 1)
                    {
                        parent.overlayItems = null;
                        for(int i = 0; i < currentItems.length; i++)
                            parent.addOverlayItem(currentItems[i]);

                        Object selected = listModel.getSelectedItem();
                        String s = selected instanceof ContactInfo ? ((ContactInfo)selected).subStatus : null;
                        if(s != null)
                        {
                            int j = 0;
                            String s1 = Strings.getInstance().openLabel;
                            if(s.toLowerCase().startsWith("rss://"))
                            {
                                s1 = Strings.getInstance().viewNewsLabel;
                                j = 1;
                            } else
                            if(s.toLowerCase().startsWith("http://"))
                                j = 2;
                            parent.addOverlayItem(new MenuItem(s1, new LinkAction(this, j, s)));
                        }
                        CacheEntry profile = selected instanceof ContactInfo ? ((ContactInfo)selected).tag2 : null;
                        if(profile != null)
                        {
                            String s2 = Strings.getInstance().viewPhotoTitle;
                            // Kind 3 labels the entry as voice and kind 2 as video; any other kind
                            // keeps the photo label.
                            if(profile.kind == 3)
                                s2 = Strings.getInstance().openVoiceLabel;
                            else
                            if(profile.kind == 2)
                                s2 = Strings.getInstance().viewVideoLabel;
                            parent.addOverlayItem(new MenuItem(s2, new ProfileAction(this, profile)));
                        }
                        // The menu opens at half the screen width, level with the selected row.
                        parent.openRightScreen(width / 2, getSelectedY());
                        return;
                    }
                    // A single entry skips the menu and runs its action at once, if it has one.
                    if(currentItems[0].action != null)
                        currentItems[0].action.run();
                } else
                {
                    showScreen(listModel.getSelectedItem(), true);
                }
            }
        } else
        if(listModel.isFolderSelected() && listener2 == null)
            listModel.toggleSelected();
        else
            super.activate();
    }

    /**
     * The dialog is closed first when flag is true or a popup is open, and the flag reaches
     * openChat unchanged in every branch.
     */
    public void showScreen(MenuItem2 menuitem2, boolean flag)
    {
        if(flag)
        {
            MainCanvas.closeDialog();
            MainCanvas.chatList.openChat(menuitem2, true);
        } else
        if(MainCanvas.popup == null)
        {
            MainCanvas.chatList.openChat(menuitem2, false);
        } else
        {
            MainCanvas.closeDialog();
            MainCanvas.chatList.openChat(menuitem2, flag);
        }
    }

    /**
     * Like showScreen with a false flag, but it calls showChat; the dialog is closed only when a
     * popup is open.
     */
    public void showScreenNow(MenuItem2 menuitem2)
    {
        if(MainCanvas.popup == null)
        {
            MainCanvas.chatList.showChat(menuitem2, false);
        } else
        {
            MainCanvas.closeDialog();
            MainCanvas.chatList.showChat(menuitem2, false);
        }
    }

    /**
     * Offsets the selected index by rows, e.g. index 3 with rows -1 selects 2; range handling is
     * left to selectItem.
     */
    public void moveBy(int rows)
    {
        selectItem(getModel().getSelectedIndex() + rows);
    }

    /**
     * Keeps a typed reference to the same model for activate; a model that is not a
     * FilteredItemList throws ClassCastException here.
     */
    public void setModel(BaseItemList baseitemlist)
    {
        super.setModel(baseitemlist);
        listModel = (FilteredItemList)baseitemlist;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private FilteredItemList listModel;
    public MenuItem currentItems[];
    public MenuItem defaultItems[];
    public MenuItem alternateItems[];
}
