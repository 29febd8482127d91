package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheMedium and fontDefault in renderMode 1 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_BOLD, SIZE_SMALL.
 */
public class SmallFontRendererC extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("SmallFontRendererC");
    }

    public SmallFontRendererC() {
        super(0, 1, 8);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SmallFontRendererC");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
