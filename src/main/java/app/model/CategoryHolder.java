package app.model;

public class CategoryHolder {
    public String name;

    /**
     * details is accepted but not stored; only name is kept.
     */
    public CategoryHolder(String name, String details) {
        this.name = name;
    }
}
