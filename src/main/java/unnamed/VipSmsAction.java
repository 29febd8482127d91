package unnamed;

import calrarel.CalraRel;

/*
 * OK of the VIP dialogs paid by SMS (hub sendOtherTo: type 15, the VIP symbol and the days; resetMenu /
 * loadSave: type 20, the days): the SMS goes to the checked box's service number (1111 = +10 days,
 * 2222 = +20 days): "BUYVIP <nick> <symbol>" (or "BUYVIP <nick>" for days only). One of the hub's tasks (au..bv).
 */
class VipSmsAction implements Task {
	final String target;
	final boolean withSymbol;

	static {
		CalraRel.classLoaded("bs");
	}

	VipSmsAction(String target, boolean withSymbol) {
		this.target = target;
		this.withSymbol = withSymbol;
	}

	public void run() {
		String number = MenuScreen.primaryItem != null && MenuScreen.primaryItem.checked ? "1111" : "2222";
		// the text the type-15 dialog shows under the symbol (HorizontalPicker: "BUYVIP <vipCode> <symbol>")
		String text = this.withSymbol ? "BUYVIP " + this.target + " " + MainCanvas.picker.getSelectedLabel() : "BUYVIP " + this.target;
		MainCanvas.closeDialog();
		MainCanvas.showWaiting();
		MainCanvas.sendSms(text, number, new VipSmsSentAction());
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
