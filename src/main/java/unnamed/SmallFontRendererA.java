package unnamed;

import calrarel.CalraRel;

/**
 * TextLayout's cacheSmall in renderMode 1 ("Ola font"). The original bitmap font and its
 * art are lost; this is a fixed preset of ParamFontRenderer: FACE_SYSTEM, STYLE_PLAIN, SIZE_SMALL.
 */
public class SmallFontRendererA extends ParamFontRenderer {

    static {
        CalraRel.classLoaded("SmallFontRendererA");
    }

    public SmallFontRendererA() {
        super(0, 0, 8);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SmallFontRendererA");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
