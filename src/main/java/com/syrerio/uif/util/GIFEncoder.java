/*
 * Turns a row-major array of RGB ints into the bytes of a single-frame GIF89a image, all built in
 * the constructor. buildColorListAndTable first assigns palette indices in first-seen order and
 * picks a spare colour for zero pixels. The constructor then writes the header, screen descriptor,
 * padded color table, graphic control extension and image descriptor. appendBitmapData writes each
 * pixel as a literal LZW code through BlockBuffer, and colorList_, colorTable_ and
 * transparentColorIndex_ must be filled before any writing.
 */
package com.syrerio.uif.util;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/* Encodes an array of RGB pixels as a GIF89a image; a pixel value of 0
   is written as transparent.
*/


public class GIFEncoder
{
    private static final String COPYRIGHT = 
"Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
"(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
"(C)Copyright Sampleworks, an Examplesoft company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"\tUse, duplication, or disclosure restricted\n" +
"\tby GSA ADP Schedule Contract with Examplesoft Inc";

    /**
     * Packs codes of codeSize+1 bits, least significant bit first, into GIF data sub-blocks;
     * buf_[0] is kept for the length byte, so a block holds at most 255 data bytes.
     */
    protected class BlockBuffer
    {
	private final String COPYRIGHT =
"Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
"(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
"(C)Copyright Sampleworks, an Examplesoft company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"\tUse, duplication, or disclosure restricted\n" +
"\tby GSA ADP Schedule Contract with Examplesoft Inc";

	public BlockBuffer(int codeSize, ByteArrayOutputStream os) {
	    // maxCode_ is the end-of-information code and the largest value append accepts, e.g. 5 for
	    // codeSize 2.
	    if (codeSize < 2 || codeSize > 8)
		throw new IllegalArgumentException(String.valueOf(codeSize));
	    codeSize_ = codeSize;
	    os_ = os;
	    maxCode_ = (1 << codeSize) + 1;
	}

	public void append(int val) {
	    if (val < 0 || val > maxCode_)
		throw new IllegalArgumentException("val=" + val + ", codesize=" + codeSize_);

	    // At most 7 bits are left pending and codes are at most 9 bits wide, so outputVal_ never
	    // needs more than 16 bits.
	    outputVal_ |= val << nBits_;
	    nBits_ += codeSize_+1;

	    while (nBits_ >= 8) {
		buf_[bufIndex_++] = (byte)(outputVal_ & 0xff);
		outputVal_ >>>= 8;
		nBits_ -= 8;
		if (bufIndex_ == maxSize_)
		    transferBuffer();
	    }
	}

	public void flush() {
	    // An empty buffer with no pending bits writes nothing; otherwise the last partial byte is
	    // padded with zero high bits and sent as a final, shorter sub-block.
	    if (bufIndex_ > 1 || nBits_ > 0) {
		if (nBits_ > 0) {
		    buf_[bufIndex_++] = (byte)(outputVal_ & 0xff);
		    outputVal_ = 0;
		    nBits_ = 0;
		}
		transferBuffer();
	    }
	}

	protected void transferBuffer() {
	    // The length counts data bytes only; resetting to 1 keeps slot 0 for the next block's
	    // length.
	    buf_[0] = (byte)(bufIndex_ - 1);
	    os_.write(buf_, 0, bufIndex_);
	    bufIndex_ = 1;
	}

	protected int codeSize_;
	protected ByteArrayOutputStream os_;
	protected int maxSize_ = 256;
	protected byte buf_[] = new byte[maxSize_];
	protected int bufIndex_ = 1;
	protected int outputVal_;
	protected int nBits_;
	protected int maxCode_;
    }


    public GIFEncoder(int width, int pixels[]) {
	// Height is pixels.length / width, so 6 pixels with width 4 are rejected.
	if (width == 0 || pixels.length == 0 || pixels.length % width != 0)
	    throw new IllegalArgumentException();

	// The palette must exist first, because the screen descriptor and the table need its size.
	buildColorListAndTable(width, pixels);
	ByteArrayOutputStream os = new ByteArrayOutputStream();

	// Header
	byte hdr[] = { (byte)'G', (byte)'I', (byte)'F', (byte)'8', (byte)'9', (byte)'a' };
	os.write(hdr, 0, hdr.length);

	// Logical Screen Descriptor
	int height = pixels.length / width;
	// 0xf0 sets the global table flag and the highest color resolution; the low three bits give
	// 2^(lgsrc+1) table entries.
	byte lgsrc = globalColorTableSizeRep();
	byte lsdBytes[] = {
	    (byte)(width & 0xff), (byte)((width >> 8) & 0xff),
	    (byte)(height & 0xff), (byte)((height >> 8) & 0xff),
	    (byte)(0xf0 | lgsrc), // global color table flag, color resolution, table size
	    (byte)(colorTable_.size() - 1), // background color index
	    (byte)0, // pixel aspect ratio
	};
	os.write(lsdBytes, 0, lsdBytes.length);

	// Global Color Table
	for (int i=0; i < 1 << (lgsrc+1); i++) {
	    if (i < colorTable_.size()) {
		Color c = (Color)colorList_.elementAt(i);
		os.write(c.getRed());
		os.write(c.getGreen());
		os.write(c.getBlue());
	    }
	    else {
		os.write(0);
		os.write(0);
		os.write(0);
	    }
	}

	// Graphic control extension
	boolean transparent = transparentColorIndex_ >= 0;
	// With no zero pixel, the flag is clear and the index byte is simply 0.
	int transparentIndex = transparentColorIndex_ < 0 ? 0 : transparentColorIndex_;
	byte gcBytes[] = {
	    (byte)0x21, // extension introducer
	    (byte)0xf9, // graphic control label
	    (byte)0x04, // block size - must be 4
	    (byte)(0x00 | // reserved bits
		   (0 << 2) | // disposal method: do not restore
		   (0 << 1) | // user input flag (ignored)
		   (transparent ? 1 : 0)), // transparency
	    (byte)0, (byte)0, // delay
	    (byte)transparentIndex, // transparent color
	    (byte)0, // block terminator
	};
	os.write(gcBytes, 0, gcBytes.length);

	// Image Descriptor
	byte idBytes[] = {
	    (byte)0x2c, // image separator
	    (byte)0, (byte)0, // left position
	    (byte)0, (byte)0, // top position
	    (byte)(width & 0xff), (byte)((width >> 8) & 0xff),
	    (byte)(height & 0xff), (byte)((height >> 8) & 0xff),
	    (byte)0, // packed field
	};
	os.write(idBytes, 0, idBytes.length);

	// Bitmap data
	appendBitmapData(width, pixels, os);

	// GIF trailer
	os.write(0x3b);

	imageData_ = os.toByteArray();
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getImageData() {
	return imageData_;
    }


    /**
     * new Color(int) keeps only the low 24 bits with full alpha, so pixels differing only in their
     * top byte share an index. If any pixel is zero, the first RGB value from 1 upward that is not
     * already used is appended as the transparent colour, e.g. 0x000002 when 0x000001 is present.
     */
    protected void buildColorListAndTable(int width, int pixels[]) {
	boolean needsTransparent = false;
	for (int y=0; y < pixels.length / width; y++) {
	    for (int x=0; x < width; x++) {
		int idx = y*width + x;
		if (pixels[idx] == 0) {
		    needsTransparent = true;
		    continue;
		}
		Color c = new Color(pixels[idx]);
		if (!colorTable_.containsKey(c)) {
		    Integer i = new Integer(colorList_.size());
		    colorTable_.put(c, i);
		    colorList_.addElement(c);
		}
	    }
	}
	if (needsTransparent) {
	    for (int i=1; i < 0xffffff; i++) {
		Color c = new Color(i);
		if (!colorTable_.containsKey(c)) {
		    transparentColorIndex_ = colorList_.size();
		    colorList_.addElement(c);
		    break;
		}
	    }
	}
    }

    protected byte globalColorTableSizeRep() {
	int ncolors = colorList_.size();
	if (ncolors == 0 || ncolors > 256)
	    throw new FormatException(this, "ncolors=" + ncolors);
	// Finds the smallest rep of at least 1 with 2^rep >= ncolors and returns rep-1: 2 colours give
	// 0, 5 give 2, 256 give 7.
	int rep = 1;
	while ((1 << rep) < ncolors) rep++;
	return (byte)(rep - 1);
    }

    protected void appendBitmapData(int width, int pixels[],
				    ByteArrayOutputStream os) {
	// With 2 colours the size field is 0, so the code size is 1, raised to 2; codes are then 3
	// bits.
	int codeSize = globalColorTableSizeRep() + 1; // LZW minimum code size
	codeSize = codeSize < 2 ? 2 : codeSize;
	os.write(codeSize);
	int resetCode = 1 << codeSize;
	int eoiCode = resetCode + 1;
	// A clear code precedes each run of (1<<codeSize)-2 pixel codes, so the decoder's table never
	// needs wider codes, which BlockBuffer never writes; with codeSize 2 a clear comes before
	// every 2 pixels.
	int codesUntilReset = (1 << codeSize) - 2;
	int codesToWrite = 0;
	BlockBuffer buf = new BlockBuffer(codeSize, os);

	for (int y=0; y < pixels.length / width; y++) {
	    for (int x=0; x < width; x++) {
		int idx = y*width + x;
		int code;
		// Any other pixel is looked up in colorTable_, which was filled from this same array.
		if (pixels[idx] == 0)
		    code = transparentColorIndex_;
		else {
		    Color c = new Color(pixels[idx]);
		    Integer i = (Integer)colorTable_.get(c);
		    code = i.intValue();
		}

		if (codesToWrite == 0)
		    buf.append(resetCode);
		codesToWrite = (codesToWrite + 1) % codesUntilReset;
               buf.append(code);
	    }
	}

	// End-of-information must be appended before flush so its bits are written; the zero byte
	// after it ends the sub-block sequence.
	buf.append(eoiCode);
	buf.flush();

	os.write(0);
    }

    public static class FormatException extends RuntimeException {
	public FormatException(GIFEncoder gif, String msg) {
	    super(msg);
	    gifEncoder_ = gif;
	}
	private GIFEncoder gifEncoder_;
    }

    protected byte imageData_[];
    protected Vector colorList_ = new Vector();
    protected Hashtable colorTable_ = new Hashtable();
    protected int transparentColorIndex_ = -1;
}
