/*
 * Plain holder for one list entry; the fields are public so a parser can fill them one by one
 * after the empty constructor.
 */
package com.tordania.common;

public class ListItemDTO {

	public int index;

    public String title;
    
    public String preview;

    public String img;
    
    public String[] imgURLs;
    
    public ListItemDTO(int index, String title, String preview, String img, String[] imgURLs) {
        this.index = index;
        this.title = title;
        this.preview = preview;
        this.img = img;
        this.imgURLs = imgURLs;
    }
    
    public ListItemDTO() {
    	
    }
    
    public int getIndex() {
    	return index;
    }
    
}
