/*
 * Scrollable chat panel that stacks ChatText entries vertically, caps their total line count at
 * maxHeight by dropping the oldest, and paints only the entries that reach into the visible area.
 * addMessage picks colour and font from a message type code, builds a ChatText and hands it to
 * addItem, which positions it, trims, moves focus forward and autoscrolls. Scrolling has two
 * stages: scrollBy clamps and stores targetScroll, and update eases scrollOffset toward it each
 * frame. Key and pointer handlers move the focused entry or build a context menu in the parent's
 * overlay items. update also counts down the header highlight and posts an idle notice ten seconds
 * after requestTyping.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * View for the whole chat.
 */
public class ChatView extends Item2 {

	/** Maximum total line count of the kept items */
	public int maxHeight = 100;
	
	/**
	 * Static gap kept above the view bottom: autoscroll in addItem stops this far above it,
	 * scrollBy keeps twice this much, and staticSuperCleaningRoutine sets it to 0.
	 */
	public static int bottomMargin;
	/**
	 * Entries oldest first; addItem appends and trims from index 0, and selectedIndex indexes into
	 * this list.
	 */
	public StringList items = new StringList();
	public ContactInfo contact;
	/**
	 * Offset actually drawn, added to each entry's posY in paint and hit tests; update moves it
	 * toward targetScroll.
	 */
	public int scrollOffset = 0;
	/**
	 * Scroll destination; scrollBy keeps it at zero or below, so more negative values show later
	 * entries.
	 */
	public int targetScroll = 0;
	/**
	 * Sum of lineCount over the kept entries, compared with maxHeight when trimming.
	 */
	public int totalHeight = 0;
	public boolean scrolling = false;
	public int lineHeight = TextLayout.cacheSmall.getAscent();
	/**
	 * Follows the lowest targetScroll set by scrollBy, grows by each trimmed entry's height, and
	 * serves as the target of scrollToBottom and the divisor for scrollbarY.
	 */
	private int contentHeight = 0;
	private int scrollbarY = 0;
	/**
	 * Index into items of the focused entry; handlers unfocus the old entry before focusing the
	 * new one.
	 */
	public int selectedIndex = 0;
	/**
	 * Set by keyReleased and cleared by pointerPressed; while set, pointerReleased ignores the
	 * tap.
	 */
	private boolean clickHandled;
	/**
	 * Run by handleKey when an up press can neither scroll nor move focus before the first entry;
	 * downHandler plays the same role after the last entry.
	 */
	public Task upHandler;
	public Task downHandler;
	/**
	 * Counts down from GameCanvas.sharedWidth to 4 in update; paint uses it as the banner height
	 * and as an offset for the red marker.
	 */
	private int highlightFrames = GameCanvas.sharedWidth;

	public short pendingType = 0;

	public GridBase pendingCommand = null;
	
	public boolean hasPendingAlert = false;

	public String pendingText = null;
	
	public boolean hasUnread = false;
	
	public boolean hasMedia = false;
	
	/** Number of messages */
	public int messageCount = 0;
	
	/** Time the typing notification was sent, 0 if none is pending */
	public long idleSince = 0;
	public long timestamp = 0;
	/**
	 * Built by setTimestamp.
	 */
	private String timeText = null;
	/**
	 * Set only by the text constructor; it blocks opening chat input, focusing the chat on tap and
	 * the paste menu item.
	 */
	private boolean readOnly = false;

	static {
		CalraRel.classLoaded("r");
	}
	
	public void resetState() {
		pendingType = 0;
		pendingCommand = null;
		hasPendingAlert = false;
		pendingText = null;
		hasUnread = false;
		hasMedia = false;
	}
	
	/**
	 * Sender of the latest type 2 header; a new header is added only when the sender changes.
	 */
	private String lastHeader = "";
	
	public ChatView( ContactInfo contact, boolean restoreHistory ) {
		this.contact = contact;
		this.visible = false;
		this.posX = 0;
		this.posY = 0;
		this.width = MainCanvas.screenWidth;
		// Height leaves room for one small-font line, 5 pixels and the bar below.
		this.height = MainCanvas.screenHeight - TextLayout.cacheSmall.getAscent() - 5 - Screen2.barHeight;
		
		// With saved history, the title is followed by the next history entry as a type 8 line,
		// linked to that entry when it has children; historyIndex then wraps, e.g. size 3 and
		// index 2 gives 0.
		if ( MainCanvas.historySize > 0 && restoreHistory ) { 
			addMessage( Strings.getInstance().chatToTitle + " @" + contact.getDisplayName(), 9, "" );
			addMessage( MainCanvas.historyItems[MainCanvas.historyIndex].getText(), 8, "" );
			if ( MainCanvas.historyItems[MainCanvas.historyIndex].getChildren() != null && MainCanvas.historyItems[ MainCanvas.historyIndex ].getChildren().length > 0 ) {
				((ChatText) items.get( items.count() - 1 )).link = MainCanvas.historyItems[ MainCanvas.historyIndex ];
			} else {
				((ChatText) items.get( items.count() - 1 )).link = null;
			}
			MainCanvas.historyIndex = (MainCanvas.historyIndex + 1) % MainCanvas.historySize;
		} else {
			addMessage( Strings.getInstance().chatToTitle + " @" + contact.getDisplayName(), 9, "" );
		}
		// Zeroed after the seed lines so that only later messages are counted.
		messageCount = 0;
	}
	
	/**
	 * Read-only view with no contact, used to show a fixed text.
	 */
	public ChatView( String text ) {
		this.readOnly = true;
		this.contact = null;
		this.visible = false;
		this.posX = 0;
		this.posY = 0;
		this.width = MainCanvas.screenWidth;
		this.height = MainCanvas.screenHeight - Screen2.barHeight + 2;
		
		if ( text != null ) {
			addMessage( text, 9, "" );
		}
		messageCount = 0;
	}

	public void addItem( ChatText item ) {
		
		// Only variants 0 and 1 count as messages.
		if ( item.variant == 1 || item.variant == 0 ) {
			messageCount++;
		}

		// The first entry starts at y 4 and takes focus itself; each later one starts at the
		// bottom of the previous.
		int targetY = 4;
		if ( items != null && items.count() > 0 ) {
			targetY = ((Item2) items.get( items.count() - 1 )).posY + ((Item2) items.get( items.count() - 1 )).height;
		} else {
			item.setFocused( true );
		}
		// Variant 11 entries get an extra gap of one small-font ascent.
		if ( item.variant == 11 ) {
			targetY += TextLayout.cacheSmall.getAscent();
		}
		item.posY = targetY;
		items.add( item );

		totalHeight += item.lineCount;
		
		// remove the oldest items while the line limit is exceeded
		boolean removed = false;
		// E.g. maxHeight 100, total 98 and a 5-line entry gives 103; dropping a 4-line oldest
		// entry gives 99 and the loop stops.
		while ( totalHeight > maxHeight ) {
			try {
				totalHeight -= ((ChatText) items.get(  0 )).lineCount;
				if ( totalHeight < 0 ) {
					totalHeight = 0;
				}
				// Scrolling by the removed height and decrementing selectedIndex keep the view and
				// focus on the remaining entries.
				this.scrollBy( ((ChatText) items.get(  0 )).height );
				contentHeight += ((ChatText) items.get(  0 )).height;
				if ( selectedIndex > 0 ) {
					selectedIndex--;
				}
				items.removeAt( 0 );
				removed =true;
			} catch (Throwable t) {
				totalHeight = 0;
				items = new StringList();
				this.targetScroll = 0;
			}
			
		}
		
		// fix offsets after first item was removed.
		if ( removed && items.count() > 0 ) {
			((Item2) items.get( 0 )).posY = GameCanvas.sharedWidth;
			// The first entry is placed at GameCanvas.sharedWidth and each later one right under
			// its predecessor.
			for (int i = 1; i < items.count(); i++) {
				((Item2) items.get( i )).posY = ((Item2) items.get( i - 1 )).posY + ((Item2) items.get( i - 1 )).height;
			}
		}
		
		// Focus advances by one entry; when the previous last entry was focused it lands on the
		// new one.
		if ( items.count() > 1 ) {
			((ChatText) items.get( selectedIndex ) ).setFocused( false );
			selectedIndex++;
			((ChatText) items.get( selectedIndex ) ).setFocused( true );
		}

		// scroll to the new item
		if ( item.posY + item.height + targetScroll > (this.posY + this.height - bottomMargin) ) {
			// E.g. view 0..200, margin 0, target 0, new entry at 190 with height 20: 210 exceeds
			// 200, so a focused bottom scrolls by 200-190-20-0-5 = -15; otherwise it scrolls by
			// the last entry's height.
			if ( isAtBottom() ) {
				this.scrollBy( (this.posY + this.height - bottomMargin) - item.posY - item.height - targetScroll - 5 ); 
			} else {
				// do partial autoscroll
				this.scrollBy( -((ChatText) items.get( items.count() - 1 )).height );
			}
		}
	}
	
	public ChatText addMessage( String text, int type, String sender  ) {
			
		TextRenderer font = TextLayout.cacheSmall;
		int style = 0;
		int color = -1;
		
		// Colour by type: 0 palette 70, 3, 5, 6 and 8 green, 7 grey, 9 palette 20, 10 gives -2, 12
		// gives -3, others -1.
		if ( type == 0 ) {
			color = MainCanvas.colors[ 70 ];
		}
		if ( type == 3 ) {
			color = 0x92fd92;
		} else if ( type == 5 || type == 6 ) {
			color = 0x92fd92;
		} else if (type == 7) {
			color = 0x999999;
		} else if (type == 8) {
			color = 0x92fd92;
		} else if (type == 9) {
			color = MainCanvas.colors[20];
		} else if (type == 10) {
			color = -2;
		} else if (type == 12) {
			color = -3;
		}
		
		if ( type == 9 ) {
			font = TextLayout.cacheLarge;
		}
		
		ChatText newText;
		if (type == 2) {
			// For type 2, sender must be non-null; its header uses the medium font and the current
			// chat's width.
			if (!sender.equals(lastHeader)) {
				lastHeader = sender;
				final TextRenderer bigFont = TextLayout.cacheMedium;
				newText = new ChatText( SmileyIcons.encodeSmileys( "@" + sender ), style, color, bigFont, MainCanvas.currentChat.width - 3, this, type );
				newText.posX = 3;
				addItem( newText );
			}
			
			final TextRenderer smallFont = TextLayout.cacheSmall;
			newText = new ChatText( SmileyIcons.encodeSmileys( text ), style, color, smallFont, MainCanvas.currentChat.width - 3, this, type );
			newText.posX = 3;
			addItem( newText );
		} else {
			newText = new ChatText( SmileyIcons.encodeSmileys( text ), style, color, font, MainCanvas.screenWidth - 3, this, type );
			newText.posX = 3;
			addItem( newText );
		}
		// The menu is built from the raw text; failures leave the entry without children.
		try {
			newText.setChildren( ChatUtil.buildMenu(text, null, true) );
		} catch (Exception e) {
			// ignore errors
		}

		// A type 1 message with a pending command is stored as notes on that command's source.
		if ( type == 1 && this.pendingCommand != null ) {
			pendingCommand.getSource().notes = newText;
		}
		if ( MainCanvas.currentChat != null ) {
			MainCanvas.currentChat.markDirty();
		}
		return newText;
	}
	
	public void paint( Graphics g ) {
		// fill chat area
		g.setColor( 0xffffff );
		g.fillRect( this.posX, this.posY, this.width, this.height );
		
		// draw messages in the clipped border.
		g.setClip( this.posX, this.posY, this.width, this.height - 2 );
		int offset = scrollOffset;
		for ( int i = 0; i < items.count(); i++ ) {
			
			ChatText item = (ChatText) items.get( i );
			// Drawn when its shifted top or bottom lies inside the view, or it spans the whole
			// view.
			if ( (item.posY + offset >= this.posY && item.posY + offset <= this.posY + this.height)
				|| ( item.posY + offset + item.height >= this.posY  && item.posY + offset + item.height <= this.posY + this.height )
			    || ( item.posY + offset <= this.posY  && item.posY + offset + item.height >= this.posY + this.height )
			) {
				item.paintText( g, offset );
			}
		}
		// draw the scroll position marker
		drawUnreadMarker( g );
					
		// The banner shows only when scrolled more than one small line from the top, the countdown
		// is above 4 and a contact exists; its text rises as highlightFrames falls.
		if ( targetScroll < -TextLayout.cacheSmall.getAscent() && highlightFrames > 4 && contact != null ) {
			MainCanvas.fillGradient( g, 2, 2, width - 4, highlightFrames - 4, 40, 60 );
			TextLayout.cacheLarge.setColor(0xffffff);
			TextLayout.cacheLarge.drawString( g, contact.getDisplayName(), this.posX + this.width / 2, 2 + GameCanvas.sharedWidth - highlightFrames, 1 ); 
		}

		// Clip is reset to the full screen so the borders can be drawn over the edges.
		g.setClip( 0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight );
		
		// draw the inner border
		MainCanvas.drawBox( g, MainCanvas.colors[ 20 ], this.posX + 1, this.posY + 1, this.width - 2, this.height - 2, 1 );

		// and finally draw the white outer border
		MainCanvas.drawBox( g, 0xffffff, this.posX, this.posY, this.width, this.height, 2 );
	}
	
	private void drawUnreadMarker( Graphics g ) {
		// Red 5x5 box at the right edge, placed at scrollbarY shifted by highlightFrames.
		MainCanvas.drawBox( g, 0xff0000, this.posX + this.width - 7 - 1, this.scrollbarY + this.highlightFrames - 2, 5, 5, 1 );		
	}

	@Override
	public String getTypeName() {
		return "chatContent";
	}

	@Override
	public void update() {
		if ( scrollOffset != targetScroll ) {
				// Halves the gap each call and snaps when within 1, e.g. 0 toward -40 goes -20,
				// -30, -35, -37, -38, -39, -40.
				if ( targetScroll - scrollOffset >= -1 && targetScroll - scrollOffset <= 1 ) {
					scrollOffset = this.targetScroll;
				} else {
						scrollOffset += (targetScroll - scrollOffset) / 2;
				}
			if ( contentHeight == 0 ) {
				this.scrollbarY = 0;
			} else {
				// Scales the offset into the track height; both operands are usually non-positive,
				// giving a non-negative y.
				this.scrollbarY = (scrollOffset * (this.height - GameCanvas.sharedWidth - 4)) / contentHeight;				
			}
			this.parent.markDirty();
		}
		((ChatText) items.get( selectedIndex )).update();
		if ( this.highlightFrames > 4 ) {
			this.highlightFrames--;
			// A single redraw when the countdown reaches 4 removes the banner.
			if ( this.highlightFrames == 4 ) {
				MainCanvas.redraw();
			}
		}
		// Posts the idle notice once, 10000 ms after requestTyping, since idleSince is cleared
		// first.
		if (this.idleSince != 0 && (System.currentTimeMillis() - this.idleSince) > 10000 && contact != null) {
			this.idleSince = 0;
			this.addMessage( contact.getDisplayName() + " " + Strings.getInstance().idleText, 7, "" );
		}
	}
	
	public void requestTyping() {
		// Only provider 1 contacts take part; contact must be non-null.
		if ( contact.getProvider() != 1 ) {
			return;
		}
		
		// Status 2 gives an offline notice; otherwise a "..." line is added, the server is
		// notified and the idle timer starts.
		if ( contact.getStatus() == 2 ) {
			addMessage( contact.getDisplayName() + " " + Strings.getInstance().offlineText, 9, "" );
		} else {
			addMessage( "...", 0, "" );
			ServerSession.getInstance().sendActivation( contact.getIdent() );
			this.idleSince = System.currentTimeMillis();
		}
	}
	
	public void cancelTyping() {
		// Only acts while the idle timer runs, clearing it and posting the stopped notice.
		if ( this.idleSince > 0 ) {
			this.idleSince = 0;
			this.addMessage( contact.getDisplayName() + " " + Strings.getInstance().typingStoppedText, 9, "" );
		}
	}

	public void scrollBy( int amount ) {
		int addedA = this.targetScroll + amount;
		
		// do not scroll above the first item
		if ( addedA > 0 ) {
			addedA = 0;
		} else if ( items != null && items.count() > 0 ) {
			ChatText item = (ChatText) items.get( items.count() - 1 );
			// do not scroll below the last item
			if ( item.posY + addedA + item.height  < this.posY + this.height  - 2 * bottomMargin ) {
				// Keeps the last entry's bottom at or below the limit, e.g. height 200, margin 0,
				// last entry at 300 with height 20 allows down to -120, so -150 becomes -120.
				addedA = (this.height - 2 * bottomMargin) - item.posY - item.height;
			}
		}
		
		// When entries end above the limit the bound turns positive, e.g. last entry at 50 with
		// height 20 gives 130, reset to 0 so short content stays at the top.
		if ( addedA > 0 ) {
			addedA = 0;
		}

		targetScroll = addedA;
		if ( targetScroll < contentHeight ) {
			contentHeight = targetScroll;
		}
	}

	/**
	 * Opens the context menu of the selected item.
	 */
	private void openItemMenu() {
		ChatText item = ((ChatText) items.get( selectedIndex ) );
		// An expanded entry with a subtitle opens that URL through the server and shows no menu.
		if ( item.expanded  && item.subtitle != null ) {
			MainCanvas.closeDialog();
			ServerSession.getInstance().sendOpenUrl( item.subtitle );
			return;
		}
		parent.overlayItems = null;
		// Media default action by markup kind: 3 voice, 2 video, any other non-zero kind photo.
		if ( item.getMarkup() != null && item.getMarkup().kind != 0 ) {
			String defaultActionText = Strings.getInstance().viewPhotoTitle;
			if ( item.getMarkup().kind == 0x3 ) {
				defaultActionText = Strings.getInstance().openVoiceLabel;
			} else if ( item.getMarkup().kind == 0x2 ) {
				defaultActionText = Strings.getInstance().viewVideoLabel;
			}
			
			MenuItem newItem = new MenuItem( defaultActionText, new SelectCourseAction( this, item ) );
			parent.addOverlayItem( newItem );
		}
		
		ContactGroup2[] children = item.getChildren();
		if ( children != null && children.length > 0 ) {
			for (int i = 0; i < children.length; i++) {
				MenuItem newItem = new MenuItem( children[ i ].getLabel(), new ItemSelectListener( this, children, i ) );
				parent.addOverlayItem( newItem );
			}
		}
		
		Option link = item.link;
		if (link != null) {
			children = link.getChildren();
			for (int i = 0; i < children.length; i++) {
				MenuItem newItem = new MenuItem( children[ i ].getLabel(), new OpenItemTask( this, children, i ) );
				parent.addOverlayItem( newItem );
			}
		}
		
		// Copy is always offered; paste needs clipboard text, a current chat and a writable view.
		parent.addOverlayItem( new MenuItem( Strings.getInstance().copyLabel, new StatusAction( this, item ) ) );
		
		if ( MainCanvas.clipboard != null && MainCanvas.clipboard.length() > 0 && MainCanvas.currentChat != null && !this.readOnly ) {
			parent.addOverlayItem( MainCanvas.currentChat.sendItem );
		}
		// The menu is anchored at the entry's centre on screen, including the scroll offset.
		parent.openRightScreen( item.posX + item.width / 2,
							+       item.posY +  scrollOffset + item.height / 2 );
	}

	@Override
	public void handleKey(int keyCode ) {
		// -5 opens the focused entry's menu.
		if ( keyCode == -5 ) {
			openItemMenu();
			return;
		}

		// -1 first tries to scroll one small-font line toward the top.
		if ( keyCode == -1 ) {
			int lastTarget = this.targetScroll;
			this.scrollBy( TextLayout.cacheSmall.getAscent() );
			// Nothing scrolled, so focus moves back if the previous entry's bottom less one line
			// lies below the view top, or upHandler runs at the first entry.
			if ( this.targetScroll == lastTarget ) {
				// focus previous item instead
				if ( selectedIndex > 0 ) {
						if ( ((ChatText) items.get( selectedIndex - 1 ) ).posY + ((ChatText) items.get( selectedIndex - 1 ) ).height - TextLayout.cacheSmall.getAscent() + scrollOffset > this.posY ) {
							((ChatText) items.get( selectedIndex ) ).setFocused( false );
							selectedIndex--;
							((ChatText) items.get( selectedIndex) ).setFocused( true );
						}
				} else {
					if (upHandler != null) {
						upHandler.run();
					}
				}
			} else {
				// change the selection when it starts below the middle
				// or ends above the middle of the view.
				Item2 item = (Item2) items.get( selectedIndex );
				// After scrolling, focus follows only when the focused entry no longer covers the
				// view's vertical middle.
				if ( ((item.posY + scrollOffset) > (posY + height / 2)) || (item.posY + scrollOffset + item.height <= posY + height / 2) ) {
					if ( selectedIndex > 0 ) {
						if ( ((ChatText) items.get( selectedIndex - 1 ) ).posY + ((ChatText) items.get( selectedIndex - 1 ) ).height - TextLayout.cacheSmall.getAscent() + scrollOffset >= this.posY ) {
							((ChatText) items.get( selectedIndex ) ).setFocused( false );
							selectedIndex--;
							((ChatText) items.get( selectedIndex) ).setFocused( true );
						}
					} else {
						if (upHandler != null) {
							upHandler.run();
						}
					}
				}
			}
			this.parent.markDirty();
		} else if ( keyCode == -2 ) {
			// -2 on the focused last entry with scrolling settled opens chat input, unless
			// read-only.
			if ( this.isFocused() && this.isAtBottom() && this.scrollOffset == this.targetScroll && scrollOffset <= contentHeight && !readOnly ) {
				MainCanvas.currentChat.showChatInput(); 
			} 

			int lastTarget = this.targetScroll;
			this.scrollBy( -TextLayout.cacheSmall.getAscent() );
			// Mirrors the up case: focus moves forward when the next entry's first line fits in
			// view, else downHandler runs at the last entry.
			if ( this.targetScroll == lastTarget ) {
				// focus next item instead
				if ( selectedIndex < items.count() - 1 ) {
						if ( ((ChatText) items.get( selectedIndex + 1 ) ).posY + TextLayout.cacheSmall.getAscent() + scrollOffset < this.posY + this.height ) {
							((ChatText) items.get( selectedIndex ) ).setFocused( false );
							selectedIndex++;
							((ChatText) items.get( selectedIndex) ).setFocused( true );
						}
				} else {
					if (downHandler != null && this.scrollOffset == this.targetScroll && scrollOffset <= contentHeight ) {
						downHandler.run();
					}
				}
			} else {
				Item2 item = (Item2) items.get( selectedIndex );
				if ( ((item.posY + scrollOffset) > (posY + height / 2)) || (item.posY + scrollOffset + item.height <= posY + height / 2) ) {
					if ( selectedIndex < items.count() - 1 ) {
						if ( ((ChatText) items.get( selectedIndex + 1 ) ).posY + TextLayout.cacheSmall.getAscent() + scrollOffset <= this.posY + height ) {
							((ChatText) items.get( selectedIndex ) ).setFocused( false );
							selectedIndex++;
							((ChatText) items.get( selectedIndex) ).setFocused( true );
						}
					} else {
						if (downHandler != null && this.scrollOffset == this.targetScroll ) {
							downHandler.run();
						}
					}
				}
			}
			this.parent.markDirty();
		} 
	}
	
	public void pointerPressed( int x, int y ) {
		clickHandled = false;
	}
	
	public void pointerReleased( int x, int y ) {
		if (clickHandled ) {
			return;
		}
		// Taps outside the view are ignored; a tap focuses the chat first when needed.
		if ( x >= this.posX  &&  x <= this.posX + this.width   &&   y >= this.posY  &&  y <= this.posY + this.height 	) {
		
			if ( ! this.isFocused() && ! readOnly ) {
				MainCanvas.currentChat.focusChat(); 
			}
			for (int i = 0; i < items.count(); i++) {
				Item2 item = (ChatText) items.get( i );
				// Tapping an unfocused entry focuses it; tapping the focused one opens its menu.
				if ( y >= item.posY + scrollOffset && y < item.posY + scrollOffset + item.height ) {
					if ( this.selectedIndex != i ) {
						((ChatText) items.get( selectedIndex) ).setFocused( false );
						selectedIndex = i;
						((ChatText) items.get( selectedIndex) ).setFocused( true );
						this.parent.markDirty();
					} else {
						openItemMenu();
					}
				}
			}
		}		
	}
	
	public void keyReleased( int keyCode ) {
		// Makes a pointer release before the next press ignored, then passes keyCode itself as the
		// scroll amount.
		clickHandled = true;
		scrollBy( keyCode );
	}

	public void scrollToTop() {
		// Selects index 0 without focusing it; update eases the offset to the top.
		this.targetScroll = 0;
		if ( items.get( selectedIndex ) != null ) {
			((ChatText) items.get( selectedIndex) ).setFocused( false );
		}
		this.selectedIndex = 0;
	}	

	public void scrollToBottom() {
		for (int i = 0; i < items.count(); i++) {
			((ChatText) items.get( i) ).setFocused( false );
		}
		// Focuses only the last entry, or index 0 when empty, and sets the target directly without
		// scrollBy's clamps.
		this.selectedIndex = items.count() - 1;
		if ( this.selectedIndex < 0 ) {
			selectedIndex = 0;
		}
		((ChatText) items.get( selectedIndex) ).setFocused( true );
		this.targetScroll = contentHeight;
	}

	/**
	 * Restarts the countdown of the header highlight.
	 */
	public void resetHighlight() {
		this.highlightFrames = GameCanvas.sharedWidth;		
	}

	public boolean isAtBottom() {
		// Judged by focus, not scroll: true when empty or the last entry is focused.
		if ( items == null || items.count() == 0 ) {
			return true;
		} else {
			if ( selectedIndex == items.count() - 1  ) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public void setFocused(boolean focused) {
		super.setFocused( focused );
		// Entries already marked focused get setFocused(true) again once the view gains focus.
		if ( focused && items != null && items.count() > 0 ) {
			for (int i = 0; i < items.count(); i++) {
				if ( ((ChatText) items.get( i )).isFocused()  ) {
					((ChatText) items.get( i )).setFocused( true );
				}
			}
		}
	}
	
	public void setTimestamp( long time ) {
		this.timestamp = time;
		// Formats HH:MM - DD/MM/YYYY with zero padding; Calendar months start at 0, hence the +1,
		// and hour 9 minute 5 gives 09:05.
		Date date = new Date(time);
		Calendar cal = Calendar.getInstance();
		cal.setTime( date );
        String h = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        if (h.length() == 1) h = "0" + h;
        String min = String.valueOf(cal.get(Calendar.MINUTE));
        if (min.length() == 1) min = "0" + min;
        String date1 = String.valueOf(cal.get(Calendar.DATE));
        if (date1.length() == 1) date1 = "0" + date1;
        String month = String.valueOf(cal.get(Calendar.MONTH)+1);
        if (month.length() == 1) month = "0" + month;
        String year = String.valueOf(cal.get(Calendar.YEAR));
        this.timeText = h + ":" + min + " - " + date1 + "/" + month + "/" + year;
        // Refreshes the open chat only when it shows this contact, matched by ident and provider.
        if ( MainCanvas.currentChat != null && this.contact != null
             && this.contact.getIdent().equals( MainCanvas.currentChat.contact.getIdent() )  && this.contact.getProvider() == MainCanvas.currentChat.contact.getProvider() ) {
        	MainCanvas.currentChat.refreshView(); 
        }
	}
	
	public String getTimeText() {
		return this.timeText;
	}
	
	public long getTimestamp() {
		return this.timestamp;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("r");
	}

	public static void staticSuperCleaningRoutine() {
		bottomMargin = 0;
	}
	
}
