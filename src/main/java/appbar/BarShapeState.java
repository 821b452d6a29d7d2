/*
 * EdgeTreatment subclass, also Cloneable, that only carries five public float fields for other
 * code to set and read; its constructor is protected.
 */
package appbar;

import com.google.android.material.shape.EdgeTreatment;

public class BarShapeState extends EdgeTreatment implements Cloneable {

    protected BarShapeState() {
        super();
    }
    
    public float fabCornerRadius;
    
    public float verticalOffset;
	
	public float cradleRadius;
	
	public float fabMargin;
	
	public float horizontalOffset;
}
