/*
 * Task that hands the shared MainCanvas text box's contents to a ChatSprite. When the sprite's
 * mode is 2, it then rebuilds the sprite's mask text as one asterisk per character of its input
 * text, so "abc" gives "***", before refreshing the sprite.
 */
package unnamed;

import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

class MaskedInputListener implements Task {
	final ChatSprite owner;

	static {
		CalraRel.classLoaded("cr");
	}

	MaskedInputListener(ChatSprite owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.acceptInput(((TextBox) MainCanvas.textBox).getString());
		if (ChatSprite.getMode(this.owner) == 2) {
			ChatSprite.setMaskText(this.owner, "");
			for (int i = 0; i < ChatSprite.getInputText(this.owner).length(); i++) {
				ChatSprite.setMaskText(
						this.owner,
						ChatSprite.getMaskText(this.owner)
								+ "*");
			}
		}
		this.owner.refresh();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cr");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
