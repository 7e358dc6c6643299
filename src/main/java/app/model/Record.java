/*
 * Plain mutable holder for a position, name and path; the no-argument constructor leaves 0 and
 * nulls.
 */
package app.model;

public final class Record {
    public int position;
    public String name;
    public String path;

    public Record() {

    }

    public Record(int position,String name,String path){
        this.position = position;
        this.name = name;
        this.path = path;
    }
}
