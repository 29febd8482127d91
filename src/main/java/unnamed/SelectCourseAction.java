/*
 * Handles a tap on a chat list item. For a kind-1 item it gathers the keys of all kind-1 items in
 * the owner's list into MainCanvas's photo names, along with the tapped key's position. It then
 * always requests a download of the tapped item's key.
 */
package unnamed;

import calrarel.CalraRel;

class SelectCourseAction implements Task {
	final ChatView owner;
	private final ChatText listItem;
	
	SelectCourseAction(final ChatView headerscreen,final ChatText chattext) {
		owner = headerscreen;
		listItem = chattext;
	}
	
	public void run() {
		MainCanvas.setBusy(true);
		if(listItem.getMarkup().kind == 1) {
			// Failures while gathering are swallowed, and the download request is still sent.
			try {
				if(owner.items != null && owner.items.count() > 0) {
					StringList stringlist = new StringList();
					for(int i = 0; i < owner.items.count(); i++) {
						if(owner.items.get(i) instanceof ChatText) {
							ChatText chattext = (ChatText)owner.items.get(i);
							if(chattext.getMarkup() != null && chattext.getMarkup().key != null && chattext.getMarkup().kind == 1) {
								stringlist.add(chattext.getMarkup().key);
							}
						}
					}
					// With two or more keys, the names and the tapped key's index are stored, and
					// a duplicate key leaves the index of the last match. With one key or none,
					// the photo state is reset.
					if(stringlist != null && stringlist.count() > 1) {
						MainCanvas.photoNames = new String[stringlist.count()];
						for(int j = 0; j < stringlist.count(); j++) {
							MainCanvas.photoNames[j] = (String)stringlist.get(j);
							if(MainCanvas.photoNames[j].equals(listItem.getMarkup().key)) {
								MainCanvas.photoIndex = j;
							}
						}
						MainCanvas.selectedPhoto = listItem.getMarkup().key;
					} else {
						MainCanvas.resetPhotos();
					}
				}
			} catch (Exception exception) {
			}
		}
		ServerSession.getInstance().sendDownloadRequest(listItem.getMarkup().key);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("s");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("s");
	}
}
