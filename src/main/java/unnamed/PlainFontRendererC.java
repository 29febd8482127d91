package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheMedium and fontDefault in renderMode 0 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_BOLD, SIZE_MEDIUM.
 */
public class PlainFontRendererC extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("PlainFontRendererC");
    }

    public PlainFontRendererC() {
        super(0, 1, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("PlainFontRendererC");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
