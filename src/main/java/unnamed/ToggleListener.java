package unnamed;

public interface ToggleListener {
   void onToggle(boolean on);
}
