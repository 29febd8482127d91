package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheSmall in renderMode 0 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM.
 */
public class PlainFontRendererA extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("PlainFontRendererA");
    }

    public PlainFontRendererA() {
        super(0, 0, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("PlainFontRendererA");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
