package unnamed;

import calrarel.CalraRel;

class mr
implements Task {
    final mf owner;

    static {
        CalraRel.classLoaded("mr");
    }

    mr(mf owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String[] options = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new mh(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().deleteMediaQuestion, options, actions, 1);
    }

    static mf getOwner(mr action) {
        return action.owner;
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mr");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
