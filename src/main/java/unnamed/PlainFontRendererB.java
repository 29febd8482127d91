package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheLarge in renderMode 0 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM.
 */
public class PlainFontRendererB extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("PlainFontRendererB");
    }

    public PlainFontRendererB() {
        super(0, 0, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("PlainFontRendererB");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
