/*
 * Task run when the selected list entry is activated, branching on whether a folder is selected.
 * Picking the folder matching the active item ends that call on the server and closes and detaches
 * the item; picking another one ends any active item and asks the server to start a call for the
 * selected stamp. For other entries it shows the selected item's screen, runs the single available
 * action, or gathers all menu items plus optional link and media entries into an overlay menu.
 */
package unnamed;

import calrarel.CalraRel;

class OpenItemAction2 implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rc");
   }

   OpenItemAction2( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {

         if ( owner.screenModel.isFolderSelected() ) {
                // Same stamp means the active item was chosen: it gets level -7 and no children,
                // its panel entry named by the stamp is removed, the selection is cleared and
                // activeItem reset.
                if ( owner.activeItem != null && ((LabeledItem) owner.screenModel.getSelectedItem()).getStamp() == owner.activeItem.getStamp() ) {
                    ServerSession.getInstance().sendCallEnd( owner.activeItem.getStamp() );
                    owner.activeItem.setClosed( true );
                    owner.activeItem.setLevel( -7 );
                    owner.activeItem.setChildren( (MenuItem2[]) null );
                    MainCanvas.chatList.panel.removeItemNamed( String.valueOf( owner.activeItem.getStamp() ) );
                    owner.screenModel.clearSelection();
                    owner.markDirtyAfterInput();
                    owner.activeItem = null;
                } else {
                    // The old item is closed before the new call starts; activeItem itself is not
                    // replaced here.
                    MainCanvas.closeDialog();

                    if ( owner.activeItem != null ) {
                        ServerSession.getInstance().sendCallEnd( owner.activeItem.getStamp() );
                        owner.activeItem.setClosed( true );
                        owner.activeItem.setChildren( (MenuItem2[]) null );
                        owner.activeItem.setLevel( -7 );
                    }

                    ServerSession.getInstance().sendCallStart( ((LabeledItem) owner.screenModel.getSelectedItem()).getStamp() );
                }
         } else {

             // With no menu items, the selected item's own screen is shown.
             if ( owner.menuContainer.currentItems == null || owner.menuContainer.currentItems.length <= 0 ) {
                owner.menuContainer.showScreen( owner.screenModel.getSelectedItem(), true);
             } else {
                if ( owner.menuContainer.currentItems.length > 1 ) {
                    owner.overlayItems = null;
                    for (int i = 0; i < owner.menuContainer.currentItems.length; i++ ) {
                        owner.addOverlayItem( owner.menuContainer.currentItems[ i ] );
                    }
                    // Non-folder selections are cast to ContactInfo; its subStatus becomes an
                    // extra link entry.
                    final String link = ((ContactInfo) owner.screenModel.getSelectedItem()).subStatus;
                    if ( link != null ) {
                        final int target;
                        String text;
                        if ( link.toLowerCase().startsWith( "rss://" ) ) {
                            text = Strings.getInstance().viewNewsLabel;
                            target = 1;
                        } else {
                            text = Strings.getInstance().openLabel;
                            if ( link.toLowerCase().startsWith( "http://" ) ) {
                                target = 2;
                            } else {
                                target = 0;
                            }
                        }
                        owner.addOverlayItem( new MenuItem( text, new OpenLinkAction( this, target, link ) ) );
                    }
                    // A tag2 media entry adds an open action labelled by kind: 3 voice, 2 video,
                    // otherwise open.
                    CacheEntry entry = ((ContactInfo) owner.screenModel.getSelectedItem()).tag2;
                    if ( entry != null ) {
                        String openText = Strings.getInstance().openLabel;
                        if ( entry.kind == 3 ) {
                            openText = Strings.getInstance().openVoiceLabel;
                        } else if ( entry.kind == 2 ) {
                            openText = Strings.getInstance().viewVideoLabel;                           
                        }
                        owner.addOverlayItem( new MenuItem( openText, new ShowContactAction( this, entry ) ) );
                    }
                    // The menu opens at half the owner's width and the menu container's height.
                    owner.openRightScreen( owner.width / 2, owner.menuContainer.getHeight() ); 
                    
                } else {
                    // run the action of the only item
                    if ( owner.menuContainer.currentItems[ 0 ].action != null ) {
                        owner.menuContainer.currentItems[ 0 ].action.run();
                    }
                }
             }
         }
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rc");
   }

   public static void staticSuperCleaningRoutine() {}
}
