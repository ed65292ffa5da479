package com.syrerio.uif.controls;

/**
 * A read-only one-line status text with a justification of its own.
 */
public class UFStatusField extends StatusLabel
{
    /**
     * @param justify SwingConstants LEFT, CENTER or RIGHT.
     */
    public UFStatusField(int justify)
    {
        super(justify);
    }
}
