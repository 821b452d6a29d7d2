package appbar;

/**
 * The five float fields start at 0 until a caller sets them.
 */
public class BarShapeState extends x9.f_2 implements Cloneable {

    protected BarShapeState() {
        super(0);
    }
    
    public float fabCornerRadius;
    
    public float verticalOffset;
	
	public float cradleRadius;
	
	public float fabMargin;
	
	public float horizontalOffset;
}
