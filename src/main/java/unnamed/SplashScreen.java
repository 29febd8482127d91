package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Startup animation with its own thread at up to one frame per 50 ms. Phase 0 is a rising night
 * scene, phases 1 and 2 are centered logos, and then it hands over to the main screen.
 */
public class SplashScreen extends Canvas implements Runnable, PublicKeys
{
	private int screenWidth;

	private int screenHeight;
	
	private boolean stopped = true;

	private long frameStart;

	private long frameEnd;

	private Image nightCityImage;
	
	private Image moonImage;
	
	private Image partnerLogoImage;

	private int horizonY = -60;
	
	private int groundHeight = 10;

	private int bandCount = 30;
	
	private int bandHeight = 2;

	private int tileCount = 0;
	
	private Star[] stars;

	private Random random;
	
	private int frameCounter = 0;

	private boolean finished = false;
	
	private int phase = 0;
	
	private Font font = null;
	static
	{
		CalraRel.classLoaded("tc");
	}

	public SplashScreen()
	{

		super.setFullScreenMode(true);
		
		this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		
		this.phase = 0;
		
		try
		{
			
			this.nightCityImage = MainCanvas.loadImage(getClass(), "nightcity", 315);
			
			this.moonImage = MainCanvas.loadImage(getClass(), "olamoon", 3845);
		}
		catch (Throwable e)
		{
		}
				
		this.screenWidth = super.getWidth();
		this.screenHeight = super.getHeight();
		
		this.bandCount = 40;

		// Tile count is screenWidth over the tile width, rounded up; 240 / 100 gives 3 tiles.
		this.tileCount = screenWidth / nightCityImage.getWidth();

		if( (screenWidth % nightCityImage.getWidth()) > 0)
		{
			tileCount++;
		}

		createStars();

		Thread thread = new Thread(this);
		
		// Set before the thread starts, so run enters its loop.
		this.stopped = false;
		
		// A negative value puts the sky start below the screen bottom. advance raises it 2 px per
		// frame up to screenHeight / 10; at 320 px high that is -106 to 32, about 69 frames.
		this.horizonY = -this.screenHeight / 3;
		
		thread.start();
	}

	protected void paint(Graphics g)
	{
		screenWidth = super.getWidth();
		screenHeight = super.getHeight();
		
		if(phase == 0)
		{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screenWidth, screenHeight);

			drawSky(g, screenHeight - horizonY);

			g.drawImage(moonImage, screenWidth / 2, screenHeight - horizonY - bandCount * bandHeight, Graphics.HCENTER | Graphics.VCENTER);

			for(int i = 0; i < tileCount; i++)
			{
				g.drawImage(nightCityImage, i * nightCityImage.getWidth(), screenHeight - groundHeight, Graphics.LEFT | Graphics.BOTTOM);
			}

			g.setColor(0x000000);
			g.fillRect(0, screenHeight - groundHeight, screenWidth, groundHeight);

			for(int i = 0; i < stars.length; i++)
			{
				// Only stars at least 60 px above the horizon line are drawn, so they appear as
				// the sky rises.
				if(Star.getY(stars[i]) < (screenHeight - horizonY - 60))
				{
					stars[i].draw(g);
				}
			}
		}
		else
		{
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screenWidth, screenHeight);
			
			g.setColor(0x666666);
			g.setFont(this.font);
			g.drawString("http://chat.example", screenWidth/2, screenHeight - 5, Graphics.BASELINE | Graphics.HCENTER);
			
			// By phase 1, loadPartnerLogo has replaced nightCityImage, so this draws that image,
			// not the city tile.
			if(phase == 1)
			{
				g.drawImage(nightCityImage, (screenWidth - nightCityImage.getWidth()) / 2, (screenHeight - nightCityImage.getHeight()) / 2, 0);
			}
			else
			{
				g.drawImage(partnerLogoImage, (screenWidth - partnerLogoImage.getWidth()) / 2, (screenHeight - partnerLogoImage.getHeight()) / 2, 0);
			}
		}
	}
	
	// Draws gradient bands above and below the horizon line
	private void drawSky(Graphics g, int yStart)
	{
		int r = 0x00;
		int g1 = 0x28;
		int b = 0x78;
		
		// Steps use integer division by bandCount. With 40 bands, green falls 1 and blue 3 per
		// band, reaching 0 at the top band.
		int rStep = 0x00 / bandCount;
		int g2a = 0x28 / bandCount;
		int bStep = 0x78 / bandCount;

		int i;
		for(i = 0; i < bandCount; i++)
		{
			r -= rStep;
			g1 -= g2a;
			b -= bStep;
			g.setColor(r, g1, b);
			g.fillRect(0, yStart - (i + 1) * bandHeight, screenWidth, bandHeight);
		}
		
		// Everything above the top band is filled black.
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, yStart - i * bandHeight);

		rStep = 0x00 / bandCount;
		// Below the horizon, green drops 1 and blue rises 3 per band, so blue goes from 0x78 to
		// 0xF0 over 40 bands. The rest is filled solid blue.
		int gStep = -0x28 / bandCount;
		bStep = 0x87 / bandCount;
		int r2 = 0x00;
		int g2 = 0x28;
		int b2 = 0x78;

		int j;
		for(j = 0; j < bandCount; j++)
		{
			r2 += rStep;
			g2 += gStep;
			b2 += bStep;
			g.setColor(r2, g2, b2);
			g.fillRect(0, yStart + j * bandHeight, screenWidth, bandHeight);
		}

		g.setColor(0x0000FF);
		g.fillRect(0, yStart + j * bandHeight, screenWidth, screenHeight - (yStart + j * bandHeight)); 
	}
	
	private void advance()
	{
		
		// Phase frames count only once the horizon is up. Phase 0 ends after 21 frames, phase 1
		// after 27, and phase 2 after 31, which calls finish.
		if(horizonY < (screenHeight / 10))
		{
			horizonY += 2;
		}
		else
		{
			frameCounter++;
			
			if(phase == 0)
			{
				if (frameCounter > 20)
				{
					phase = 1;
					// The moon is dropped before the logos load.
					this.moonImage = null;
					loadPartnerLogo();
					frameCounter = 0;
					System.gc();
				}
				
			} 
			else if(phase == 1)
			{
				if (frameCounter > 26)
				{
					phase = 2;
					frameCounter = 0;
				}
			} 
			else 
			{
				if(frameCounter > 30)
				{
					finish();
				}
			}
		}
	}
	
	/**
	 * Prefers media record 1204 from the cache and falls back to the bundled partnerLogo when it
	 * is null or throws. Any other failure is swallowed.
	 */
	private void loadPartnerLogo() 
	{
		try
    	{
			nightCityImage = MainCanvas.loadImage(getClass(), "microgamelogo", 865);
			
			try
			{
				byte[] data = MediaRecordCache.getInstance().loadMedia("1204");
				
				if(data != null)
				{
					partnerLogoImage = Image.createImage(data, 0, data.length);
				}
				else
				{
					partnerLogoImage = MainCanvas.loadImage(getClass(), "partnerLogo", 3617);
				}
			}
			catch(Exception e)
			{
				partnerLogoImage = MainCanvas.loadImage(getClass(), "partnerLogo", 3617);
			}
    	}
    	catch (Throwable e)
    	{
    	}
	}

	private void createStars()
	{
		this.random = new Random(System.currentTimeMillis());
		int y = 0;
		// One row per 25 px of height; starCount is the triangular number of rows, so height 320
		// gives 12 rows and 78 stars. Rows actually start at 4 stars and grow by one.
		int rowCount = (screenHeight / 25);
		int starCount = 0;
		
		for(int i=0; i<rowCount; i++){
			starCount += i+1;
		}
		
		stars = new Star[starCount];
		// This local shadows the stars field and holds the star count of the current row.
		int stars = 4;
		int counter = 0;
		while(true)
		{
			y += 10 + stars*2;
			for(int i=0; i<stars; i++)
			{
				int offsetX = random.nextInt() % 15;
				int offsetY = random.nextInt() % 10;
				// type becomes 0..9: 0-4 is white, 5-8 is state 1, and 9 is a twinkle of state -1
				// to -3 with period 3 to 5.
				int type = random.nextInt() % 10;
				
				if(type < 0) type *= -1;
				
				int starType = 0;
				
				if(type < 5) starType = 0;
				else if(type < 9) starType = 1;
				else
				{
					starType = random.nextInt() % 3;
					if(starType > 0) starType *= -1;
					starType--;
				}
				
				try
				{
					this.stars[counter] = new Star(this, (i + 1) * (screenWidth / (stars + 1)) + offsetX, y + offsetY, starType);
					
					if(starType < 0)
					{
						Star.setPeriod(this.stars[counter], 2 - starType);
					}
				}
				catch (Throwable e)
				{
					e.printStackTrace();
					break;
				}
				
				counter++;
				
				if(counter >= starCount)
				{
					return;
				}
			}
			
			stars++;
			
			if(counter >= starCount)
			{
				return;
			}
		}
	}
	
	public void run()
	{
		while(!this.stopped)
		{
			try
			{
				this.frameStart = System.currentTimeMillis();
				this.repaint();
				
				advance();
				
				this.frameEnd = System.currentTimeMillis();

				// Sleeps the rest of a 50 ms frame; slower frames run back to back. Errors are
				// swallowed, so the loop keeps going.
				if( ( frameEnd - frameStart ) <= 50 )
				{
					Thread.sleep( 50 - ( frameEnd - frameStart ) );
				}
			}
			catch (Throwable e)
			{
			}
		}
	}
	
	public void keyPressed(int keyCode)
	{
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public void keyRepeated(int keyCode)
	{
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	public void keyReleased(int keyCode)
	{
		CalraRel.globalKeyReleased(this, keyCode);
	}
	
	/**
	 * In phase 1 a tap sets the counter past 26 to jump to phase 2. Otherwise a tap completes the
	 * horizon rise, or sets the counter to 40, past the limits of phases 0 and 2.
	 */
	protected void pointerPressed(int x, int y){
		if(phase == 1){
			frameCounter = 30;
			return;
		}else if(!MainCanvas.pointerEnabled){
			return;
		}
		
		if(this.horizonY < (screenHeight / 10)){
			this.horizonY = (screenHeight / 10);
		}else if(frameCounter < 40){
			frameCounter = 40;
		}
	}
	
	/**
	 * Guarded so the main screen starts only once. The splash canvas size is copied to MainCanvas
	 * first.
	 */
	private void finish()
	{
		if(finished)
		{
			return;
		}
		
		finished = true;
		
		MainCanvas.screenHeight = super.getHeight();
		MainCanvas.screenWidth = super.getWidth();
		
		OlaMEMIDlet.startMainScreen();
		
		release();
	}

	private void release()
	{
		// run stops after its current iteration.
		stopped = true;
		nightCityImage = null;
		moonImage = null;
		partnerLogoImage = null;
		stars = null;
		font = null;
		System.gc();
	}
	
	static Random getRandom(SplashScreen screen)
	{
		return screen.random;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tc");
	}

	/**
	 * Same skip rules as pointerPressed.
	 */
	public void __keyPressed(int keyCode)
	{
		if(phase == 1){
			frameCounter = 30;
			return;
		}
		if(!MainCanvas.pointerEnabled){
			return;
		}
		if(horizonY < (screenHeight / 10)){
			horizonY = (screenHeight / 10);
		}else if(frameCounter < 40){
			frameCounter = 40;
		}
	}

	public void __keyRepeated(int keyCode)
	{
	}

	public void __keyReleased(int keyCode)
	{
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
