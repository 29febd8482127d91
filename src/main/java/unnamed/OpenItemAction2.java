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

         if ( owner.screenModel.hasSelection() ) {
                if ( owner.activeItem != null && ((LabeledItem) owner.screenModel.getSelectedItem()).getStamp() == owner.activeItem.getStamp() ) {
                    ServerSession.getInstance().sendCallEnd( owner.activeItem.getStamp() );
                    owner.activeItem.setVisible( true );
                    owner.activeItem.setLevel( -7 );
                    owner.activeItem.setChildren( (MenuItem2[]) null );
                    MainCanvas.mainScreen.screen.addTextItem( String.valueOf( owner.activeItem.getStamp() ) );
                    owner.screenModel.clearSelection();
                    owner.refreshAfterInput();
                    owner.activeItem = null;
                } else {
                    MainCanvas.hideOverlay();

                    if ( owner.activeItem != null ) {
                        ServerSession.getInstance().sendCallEnd( owner.activeItem.getStamp() );
                        owner.activeItem.setVisible( true );
                        owner.activeItem.setChildren( (MenuItem2[]) null );
                        owner.activeItem.setLevel( -7 );
                    }

                    ServerSession.getInstance().sendCallStart( ((LabeledItem) owner.screenModel.getSelectedItem()).getStamp() );
                }
         } else {

             if ( owner.menuContainer.items == null || owner.menuContainer.items.length <= 0 ) {
                owner.menuContainer.show( owner.screenModel.getCurrentItem(), true);
             } else {
                if ( owner.menuContainer.items.length > 1 ) {
                    owner.overlayItems = null;
                    for (int i = 0; i < owner.menuContainer.items.length; i++ ) {
                        owner.addOverlayItem( owner.menuContainer.items[ i ] );
                    }
                    final String link = ((ContactInfo) owner.screenModel.getCurrentItem()).url;
                    if ( link != null ) {
                        final int target;
                        String text;
                        if ( link.toLowerCase().startsWith( "rss://" ) ) {
                            text = Strings.getInstance().rssText;
                            target = 1;
                        } else {
                            text = Strings.getInstance().linkText;
                            if ( link.toLowerCase().startsWith( "http://" ) ) {
                                target = 2;
                            } else {
                                target = 0;
                            }
                        }
                        owner.addOverlayItem( new MenuItem( text, new OpenLinkAction( this, target, link ) ) );
                    }
                    CacheEntry entry = ((ContactInfo) owner.screenModel.getCurrentItem()).entry;
                    if ( entry != null ) {
                        String openText = Strings.getInstance().openText;
                        if ( entry.type == 3 ) {
                            openText = Strings.getInstance().actionText3;
                        } else if ( entry.type == 2 ) {
                            openText = Strings.getInstance().actionText2;                           
                        }
                        owner.addOverlayItem( new MenuItem( openText, new ShowContactAction( this, entry ) ) );
                    }
                    owner.openRightScreen( owner.width / 2, owner.menuContainer.getHeight() ); 
                    
                } else {
                    // run the action of the only item
                    if ( owner.menuContainer.items[ 0 ].level != null ) {
                        owner.menuContainer.items[ 0 ].level.run();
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
