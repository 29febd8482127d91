/*
 * Provides one shared scaler whose resizePixels maps a row-major pixel array to new dimensions by
 * nearest-neighbour sampling; clearing the static instance makes the next getInstance build a
 * fresh one.
 */
package unnamed;

import calrarel.CalraRel;

public class ImageScaler {
  
  private static ImageScaler instance = null;

  static {
    CalraRel.classLoaded("wf");
  }
  
  public static ImageScaler getInstance() {
    if (instance == null) {
      instance = new ImageScaler();
    }
    return instance;    
  }
  
  protected ImageScaler() {
    instance = this;
  }

  // Nearest-neighbour scaling; whole steps plus accumulated remainders pick the source pixel
  public int[] resizePixels(int pixels[], int w1, int h1, int w2, int h2) {
    // A w2 or h2 of zero throws ArithmeticException at the divisions below.
    int[] temp = new int[w2 * h2];
    // Each output row already moves src by exactly w1 (xStep per pixel plus xRemainder carries),
    // so subtracting w1 leaves only the rows to skip; e.g. 4x4 to 2x2 gives 4+4=8, two source
    // rows.
    int rowSkip = h1 / h2 * w1 - w1;
    int rowRemainder = h1 % h2;
    int xStep = w1 / w2;
    int xRemainder = w1 % w2;
    int index = 0;
    int src = 0;
    int yError = 0;
    for (int y = h2; y > 0; y--) {
      int xError = 0;
      for (int x = w2; x > 0; x--) {
        temp[index++] = pixels[src];
        src += xStep;
        xError += xRemainder;
        if (xError >= w2) {
          xError -= w2;
          src++;
        }
      }
      src += rowSkip;
      yError += rowRemainder;
      if (yError >= h2) {
        yError -= h2;
        src += w1;
      }
    }
    return temp;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("wf");
  }

  public static void staticSuperCleaningRoutine() {
    instance = null;
  }
}
