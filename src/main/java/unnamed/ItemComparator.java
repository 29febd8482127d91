package unnamed;

public abstract interface ItemComparator {

    public abstract int compare(Object first, Object second);
}
