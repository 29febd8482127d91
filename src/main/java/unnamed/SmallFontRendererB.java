package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheLarge in renderMode 1 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_PLAIN, SIZE_SMALL.
 */
public class SmallFontRendererB extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("SmallFontRendererB");
    }

    public SmallFontRendererB() {
        super(0, 0, 8);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SmallFontRendererB");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
