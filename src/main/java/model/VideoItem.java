package model;

import java.io.Serializable;

/**
 * A video from the device's MediaStore ("VIDEO" extra). duration is in milliseconds; state is 1
 * when idle, 2 when playing.
 */
public class VideoItem implements Serializable {
    public String path;
    public String title;
    public int duration;
    public long size;
    public int state = 1;
}
