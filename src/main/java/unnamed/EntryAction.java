package unnamed;

import calrarel.CalraRel;

class EntryAction implements Task {
    final MediaEntryRow owner;
    private final ContactGroup2[] entries;
    private final int index;

    static {
        CalraRel.classLoaded("ci");
    }

    EntryAction(MediaEntryRow owner, ContactGroup2[] entries, int i) {
        this.owner = owner;
        this.entries = entries;
        this.index = i;
    }

    public void run() {
        if (entries[index].getType().equals("openphoto")) {
            try {
                if (owner.parent != null && owner.parent.getSprites() != null) {
                    StringList photos = new StringList();
                    // collect the photo paths of all rows in the parent
                    for (int i = 0; i < owner.parent.getSprites().length; i++) {
                        if (owner.parent.getSprites()[i] instanceof MediaEntryRow) {
                            MediaEntryRow e = (MediaEntryRow) owner.parent.getSprites()[i];
                            if (MediaEntryRow.mediaInfoOf(e) != null && MediaEntryRow.mediaInfoOf(e).key != null && MediaEntryRow.mediaInfoOf(e).kind == 1) {
                                photos.add(MediaEntryRow.mediaInfoOf(e).key);
                            }
                        }
                    }
                    if (photos != null && photos.count() > 1) {
                        MainCanvas.photoNames = new String[photos.count()];
                        for (int i = 0; i < photos.count(); i++) {
                            MainCanvas.photoNames[i] = (String) photos.get(i);
                            if (MainCanvas.photoNames[i].equals(entries[index].getMediaInfo().key)) {
                                MainCanvas.photoIndex = i;
                            }
                        }
                        MainCanvas.selectedPhoto = entries[index].getMediaInfo().key;
                    } else {
                        MainCanvas.resetPhotos();
                    }
                }
            } catch (Exception e) {
            }
        }
        MainCanvas.openItem(entries[index], MainCanvas.getInstance(), false);

        // remember which kind of media was opened
        if (entries[index].getType().equals("openphoto")) {
            AppConfig.hasUpdate = true;
        } else if (entries[index].getType().equals("openvideo")) {
            AppConfig.busy = true;
        } else if (entries[index].getType().equals("openaudio")) {
            AppConfig.connected = true;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
    }

    public static void staticSuperCleaningRoutine() {}
}
