/*
 * A single splash-screen star that draws itself each frame and advances its own state. States 1
 * and 2 draw a coloured dot, and state 3 draws nothing; on each draw these may jump to a random
 * state in 1..3. Twinkle states -1 to -4 move one size every period ticks and bounce at both ends.
 * State 0 never changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

class Star {
	private int x; 
	private int y; 
	
	//0 - white dot
	//1 - blue dot, 2 - green dot, 3 - hidden; these switch randomly among 1..3
	//-1 to -4 - white twinkle growing and shrinking in size
	private int state;
	private int step = -1;
	
	private int tick = 0;
	private int period = 3;
	
	final SplashScreen owner;

	static
	{
		CalraRel.classLoaded("td");
	}
	
	public Star(SplashScreen owner, int x, int y, int state){
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.state = state;
		this.tick = 0;
	}
	
	public void draw(Graphics g){
		this.tick++;
		if(this.state == 0){
			g.setColor(0xFFFFFF);
			g.fillRect(this.x, this.y, 1, 1);
		}else if(this.state == 1){
			g.setColor(0x0000FF);
			g.fillRect(this.x, this.y, 1, 1);
			
			// nextInt() % 10 lies in -9..9, and negating folds it into 0..9; values 0..2 pick
			// states 1..3 (3 in 10 draws), e.g. rand 2 gives state 3.
			int rand = SplashScreen.getRandom(this.owner).nextInt() % 10;
			if(rand < 0){
				rand *= -1;
			}
			
			if(rand < 3){
				state = rand + 1;
			}
		}else if(this.state == 2){
			g.setColor(0x00ff00);
			g.fillRect(this.x, this.y, 1, 1);
			
			int rand = SplashScreen.getRandom(this.owner).nextInt() % 10;
			if(rand < 0){
				rand *= -1;
			}
			
			if(rand < 3){
				state = rand + 1;
			}
		}else if(this.state == 3){
			int rand = SplashScreen.getRandom(this.owner).nextInt() % 10;
			if(rand < 0){
				rand *= -1;
			}
			
			if(rand < 3){
				state = rand + 1;
			}
		}else if(this.state == -1){
			g.setColor(0xFFFFFF);
			g.fillRect(this.x, this.y, 1, 1);
			
			// At -1 the step is forced negative, so the star grows toward -2; between the ends it
			// keeps its direction.
			if(this.tick % this.period == 0){
				if(this.step > 0) this.step = -this.step;
				this.state += this.step;
			}
		}else if(this.state == -2){
			g.setColor(0xFFFFFF);
			// Sizes: -2 is a 3x3 plus, -3 a plus with a 5-tall arm, and -4 one with a 7-tall arm,
			// each centred on (x, y).
			g.fillRect(this.x-1, this.y, 3, 1);
			g.fillRect(this.x, this.y-1, 1, 3);
			
			if(this.tick % this.period == 0){
				this.state += this.step;
			}
		}else if(this.state == -3){
			g.setColor(0xFFFFFF);
			g.fillRect(this.x-1, this.y, 3, 1);
			g.fillRect(this.x, this.y-2, 1, 5);
			
			if(this.tick % this.period == 0){
				this.state += this.step;
			}
		}else if(this.state == -4){
			g.setColor(0xFFFFFF);
			g.fillRect(this.x-1, this.y, 3, 1);
			g.fillRect(this.x, this.y-3, 1, 7);
			
			if(this.tick % this.period == 0){
				// At -4 the step is forced positive, so the star shrinks back toward -1.
				if(this.step < 0) this.step = -this.step;
				this.state += this.step;
			}
		}
	}

	static int getY(Star star)
	{
		return star.y;
	}

	static void setPeriod(Star star, int period)
	{
		star.period = period;
		
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("td");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
