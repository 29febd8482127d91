package unnamed;

import calrarel.CalraRel;

class SelectCourseAction implements Action {
	final Screen owner;
	private final ChatText listItem;
	
	SelectCourseAction(final Screen headerscreen,final ChatText chattext) {
		owner = headerscreen;
		listItem = chattext;
	}
	
	public void perform() {
		GameController.setBusy(true);
		if(listItem.getMarkup().courseType == 1) {
			try {
				if(owner.items != null && owner.items.count() > 0) {
					StringList stringlist = new StringList();
					for(int i = 0; i < owner.items.count(); i++) {
						if(owner.items.get(i) instanceof ChatText) {
							ChatText chattext = (ChatText)owner.items.get(i);
							if(chattext.getMarkup() != null && chattext.getMarkup().courseId != null && chattext.getMarkup().courseType == 1) {
								stringlist.add(chattext.getMarkup().courseId);
							}
						}
					}
					if(stringlist != null && stringlist.count() > 1) {
						GameController.courseNames = new String[stringlist.count()];
						for(int j = 0; j < stringlist.count(); j++) {
							GameController.courseNames[j] = (String)stringlist.get(j);
							if(GameController.courseNames[j].equals(listItem.getMarkup().courseId)) {
								GameController.selectedCourseIndex = j;
							}
						}
						GameController.selectedCourse = listItem.getMarkup().courseId;
					} else {
						GameController.resetSelection();
					}
				}
			} catch (Exception exception) {
			}
		}
		FileManager.getInstance().sendDownloadRequest(listItem.getMarkup().courseId);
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
