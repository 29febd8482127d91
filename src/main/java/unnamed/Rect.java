package unnamed;

import calrarel.CalraRel;

public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;

    static {
        CalraRel.classLoaded("Rect");
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Rect");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
