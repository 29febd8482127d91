/*
 * Builds the metric tables for one bitmap font on top of FontBase. Each construction loads the
 * font image and fills five parallel 226-entry tables (glyphX, glyphY, glyphWidth, glyphHeight and
 * glyphOffsetY), plus lineHeight and baseline, all of them fields inherited from FontBase. Index i
 * in every table describes the same glyph, so the five arrays must keep the same length and order;
 * for example, glyph 24 is x 156, y 0, width 16, height 13, offset 5. The class also calls
 * CalraRel.classLoaded("db") once when the class initialises, and again each time
 * staticClinitSuperClone is called.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Declares no fields and no overriding methods; its only work is filling inherited fields in the
 * constructor, so any FontBase code that reads those fields sees the values set here.
 */
public class BigBlackFont extends FontBase
{
	/**
	 * Runs once per class load, when the JVM initialises this class, before any constructor or
	 * static method of it can finish.
	 */
	static
	{
		// The fixed string "db" is the only argument, and nothing in this class reads a result
		// from the call.
		CalraRel.classLoaded("db");
	}

	/**
	 * Loads the image first and fills the tables afterwards, and a failed load does not stop the
	 * tables from being filled. Each call allocates fresh arrays, so two instances never share a
	 * table object.
	 */
	public BigBlackFont()
	{
		try
		{
			// Passes this class, the name "bigblackfont" and the number 3227 to
			// MainCanvas.loadImage as given. Any Throwable, errors included, is caught and
			// dropped, so image keeps whatever value it held before this assignment and
			// construction still succeeds.
			image = MainCanvas.loadImage(getClass(), "bigblackfont", 3227);
		}
		catch(Throwable throwable) { }
		// x position of each glyph in the font image
		int xPositions[] = new int[226];
		// Indices not assigned in this block stay 0 because Java zero-fills new int arrays, so
		// glyphs 0, 1, 30, 60, 87, 103, 119, 141, 156, 168, 186, 201 and 219 get x 0.
		xPositions[2] = 8;
		xPositions[3] = 14;
		xPositions[4] = 23;
		xPositions[5] = 31;
		// X values repeat across glyphs that glyphY places at different heights; for instance,
		// glyphs 11 and 27 both use x 81, while their y values are 0 and 10.
		xPositions[6] = 40;
		xPositions[7] = 48;
		xPositions[8] = 56;
		xPositions[9] = 64;
		xPositions[10] = 73;
		xPositions[11] = 81;
		xPositions[12] = 83;
		xPositions[13] = 87;
		xPositions[14] = 89;
		xPositions[15] = 91;
		xPositions[16] = 98;
		xPositions[17] = 103;
		xPositions[18] = 108;
		xPositions[19] = 118;
		xPositions[20] = 123;
		xPositions[21] = 130;
		xPositions[22] = 137;
		xPositions[23] = 148;
		xPositions[24] = 156;
		xPositions[25] = 172;
		xPositions[26] = 118;
		xPositions[27] = 81;
		xPositions[28] = 108;
		xPositions[29] = 172;
		xPositions[31] = 6;
		xPositions[32] = 15;
		xPositions[33] = 127;
		xPositions[34] = 24;
		xPositions[35] = 29;
		xPositions[36] = 38;
		xPositions[37] = 40;
		xPositions[38] = 54;
		xPositions[39] = 63;
		xPositions[40] = 72;
		xPositions[41] = 88;
		xPositions[42] = 137;
		xPositions[43] = 156;
		xPositions[44] = 142;
		xPositions[45] = 163;
		xPositions[46] = 129;
		xPositions[47] = 117;
		xPositions[48] = 148;
		xPositions[49] = 97;
		xPositions[50] = 81;
		xPositions[51] = 172;
		xPositions[52] = 40;
		xPositions[53] = 48;
		xPositions[54] = 56;
		xPositions[55] = 64;
		xPositions[56] = 156;
		xPositions[57] = 164;
		xPositions[58] = 105;
		xPositions[59] = 137;
		xPositions[61] = 8;
		xPositions[62] = 16;
		xPositions[63] = 29;
		xPositions[64] = 145;
		xPositions[65] = 72;
		xPositions[66] = 88;
		xPositions[67] = 129;
		xPositions[68] = 96;
		xPositions[69] = 113;
		xPositions[70] = 121;
		xPositions[71] = 172;
		xPositions[72] = 39;
		xPositions[73] = 47;
		xPositions[74] = 55;
		xPositions[75] = 155;
		xPositions[76] = 104;
		xPositions[77] = 16;
		xPositions[78] = 24;
		xPositions[79] = 81;
		xPositions[80] = 65;
		xPositions[81] = 85;
		xPositions[82] = 165;
		xPositions[83] = 69;
		xPositions[84] = 145;
		xPositions[85] = 71;
		xPositions[86] = 80;
		xPositions[88] = 129;
		xPositions[89] = 89;
		xPositions[90] = 113;
		xPositions[91] = 32;
		xPositions[92] = 42;
		xPositions[93] = 171;
		xPositions[94] = 52;
		xPositions[95] = 154;
		xPositions[96] = 61;
		xPositions[97] = 138;
		xPositions[98] = 98;
		xPositions[99] = 9;
		xPositions[100] = 71;
		xPositions[101] = 19;
		xPositions[102] = 124;
		xPositions[104] = 81;
		xPositions[105] = 108;
		xPositions[106] = 28;
		xPositions[107] = 148;
		xPositions[108] = 160;
		xPositions[109] = 40;
		xPositions[110] = 133;
		xPositions[111] = 52;
		xPositions[112] = 90;
		xPositions[113] = 172;
		xPositions[114] = 98;
		xPositions[115] = 9;
		xPositions[116] = 17;
		xPositions[117] = 117;
		xPositions[118] = 106;
		xPositions[120] = 64;
		xPositions[121] = 73;
		xPositions[122] = 25;
		xPositions[123] = 83;
		xPositions[124] = 145;
		xPositions[125] = 153;
		xPositions[126] = 36;
		xPositions[127] = 9;
		xPositions[128] = 164;
		xPositions[129] = 127;
		xPositions[130] = 163;
		xPositions[131] = 46;
		xPositions[132] = 106;
		xPositions[133] = 116;
		xPositions[134] = 171;
		xPositions[135] = 58;
		xPositions[136] = 69;
		xPositions[137] = 137;
		xPositions[138] = 91;
		xPositions[139] = 17;
		xPositions[140] = 79;
		xPositions[142] = 145;
		xPositions[143] = 155;
		xPositions[144] = 27;
		xPositions[145] = 35;
		xPositions[146] = 127;
		xPositions[147] = 165;
		xPositions[148] = 46;
		xPositions[149] = 101;
		xPositions[150] = 112;
		xPositions[151] = 90;
		xPositions[152] = 16;
		xPositions[153] = 57;
		xPositions[154] = 68;
		xPositions[155] = 79;
		xPositions[157] = 138;
		xPositions[158] = 150;
		xPositions[159] = 27;
		xPositions[160] = 123;
		xPositions[161] = 161;
		xPositions[162] = 172;
		xPositions[163] = 101;
		xPositions[164] = 109;
		xPositions[165] = 39;
		xPositions[166] = 47;
		xPositions[167] = 90;
		xPositions[169] = 10;
		xPositions[170] = 55;
		xPositions[171] = 65;
		xPositions[172] = 134;
		xPositions[173] = 117;
		xPositions[174] = 20;
		xPositions[175] = 73;
		xPositions[176] = 142;
		xPositions[177] = 148;
		xPositions[178] = 79;
		xPositions[179] = 26;
		xPositions[180] = 123;
		xPositions[181] = 98;
		xPositions[182] = 109;
		xPositions[183] = 154;
		xPositions[184] = 165;
		xPositions[185] = 37;
		xPositions[187] = 12;
		xPositions[188] = 48;
		xPositions[189] = 59;
		xPositions[190] = 72;
		xPositions[191] = 85;
		xPositions[192] = 134;
		xPositions[193] = 23;
		xPositions[194] = 120;
		xPositions[195] = 109;
		xPositions[196] = 98;
		xPositions[197] = 147;
		xPositions[198] = 157;
		xPositions[199] = 167;
		xPositions[200] = 59;
		xPositions[202] = 72;
		xPositions[203] = 85;
		xPositions[204] = 36;
		xPositions[205] = 133;
		xPositions[206] = 13;
		xPositions[207] = 49;
		xPositions[208] = 23;
		xPositions[209] = 119;
		xPositions[210] = 108;
		xPositions[211] = 59;
		xPositions[212] = 81;
		xPositions[213] = 146;
		xPositions[214] = 98;
		xPositions[215] = 36;
		xPositions[216] = 167;
		xPositions[217] = 124;
		xPositions[218] = 61;
		// Worked glyphs near the end: glyph 220 combines x 81, y 3, width 2, height 5 and offset
		// 4, and glyph 221 combines x 83, y 6, width 4, height 3 and offset 4.
		xPositions[220] = 81;
		xPositions[221] = 83;
		xPositions[222] = 12;
		xPositions[223] = 66;
		xPositions[224] = 160;
		xPositions[225] = 77;
		// Stored only after every x entry is set; the field holds a reference to this array
		// object.
		glyphX = xPositions;
		// y position of each glyph in the font image
		int yPositions[] = new int[226];
		// Glyph 0 is the only index below 26 given a y value; indices 1 to 25 keep the default 0.
		// Its full set is x 0, y 190, width 3, height 1, offset 17.
		yPositions[0] = 190;
		// From here the y values mostly rise with the index, but not strictly: glyph 212 drops
		// back to 34 and glyph 220 to 3.
		yPositions[26] = 8;
		yPositions[27] = 10;
		yPositions[28] = 10;
		yPositions[29] = 10;
		yPositions[30] = 13;
		yPositions[31] = 13;
		yPositions[32] = 13;
		yPositions[33] = 8;
		yPositions[34] = 13;
		yPositions[35] = 13;
		yPositions[36] = 13;
		yPositions[37] = 13;
		yPositions[38] = 13;
		yPositions[39] = 13;
		yPositions[40] = 13;
		yPositions[41] = 13;
		yPositions[42] = 13;
		yPositions[43] = 13;
		yPositions[44] = 13;
		yPositions[45] = 13;
		yPositions[46] = 17;
		yPositions[47] = 22;
		yPositions[48] = 17;
		yPositions[49] = 18;
		yPositions[50] = 20;
		yPositions[51] = 20;
		yPositions[52] = 23;
		yPositions[53] = 23;
		yPositions[54] = 23;
		yPositions[55] = 23;
		yPositions[56] = 23;
		yPositions[57] = 23;
		yPositions[58] = 24;
		yPositions[59] = 26;
		yPositions[60] = 27;
		yPositions[61] = 27;
		yPositions[62] = 27;
		yPositions[63] = 27;
		yPositions[64] = 27;
		yPositions[65] = 27;
		yPositions[66] = 27;
		yPositions[67] = 27;
		yPositions[68] = 32;
		yPositions[69] = 32;
		yPositions[70] = 32;
		yPositions[71] = 34;
		yPositions[72] = 37;
		yPositions[73] = 37;
		yPositions[74] = 38;
		yPositions[75] = 39;
		yPositions[76] = 40;
		yPositions[77] = 41;
		yPositions[78] = 41;
		yPositions[79] = 30;
		yPositions[80] = 37;
		yPositions[81] = 30;
		yPositions[82] = 39;
		yPositions[83] = 37;
		yPositions[84] = 41;
		yPositions[85] = 43;
		yPositions[86] = 44;
		yPositions[87] = 45;
		yPositions[88] = 45;
		yPositions[89] = 46;
		yPositions[90] = 46;
		yPositions[91] = 51;
		yPositions[92] = 51;
		yPositions[93] = 49;
		yPositions[94] = 52;
		yPositions[95] = 53;
		yPositions[96] = 54;
		yPositions[97] = 55;
		yPositions[98] = 56;
		yPositions[99] = 58;
		yPositions[100] = 58;
		yPositions[101] = 59;
		yPositions[102] = 59;
		yPositions[103] = 60;
		yPositions[104] = 60;
		yPositions[105] = 60;
		yPositions[106] = 65;
		yPositions[107] = 66;
		yPositions[108] = 66;
		yPositions[109] = 67;
		yPositions[110] = 69;
		yPositions[111] = 70;
		yPositions[112] = 60;
		yPositions[113] = 66;
		yPositions[114] = 70;
		yPositions[115] = 73;
		yPositions[116] = 73;
		yPositions[117] = 73;
		yPositions[118] = 74;
		yPositions[119] = 74;
		yPositions[120] = 75;
		yPositions[121] = 75;
		yPositions[122] = 78;
		yPositions[123] = 78;
		yPositions[124] = 80;
		yPositions[125] = 80;
		yPositions[126] = 81;
		yPositions[127] = 45;
		yPositions[128] = 53;
		yPositions[129] = 84;
		yPositions[130] = 80;
		yPositions[131] = 87;
		yPositions[132] = 87;
		yPositions[133] = 87;
		yPositions[134] = 84;
		yPositions[135] = 88;
		yPositions[136] = 88;
		yPositions[137] = 84;
		yPositions[138] = 88;
		yPositions[139] = 91;
		yPositions[140] = 91;
		yPositions[141] = 92;
		yPositions[142] = 93;
		yPositions[143] = 93;
		yPositions[144] = 91;
		yPositions[145] = 94;
		yPositions[146] = 97;
		yPositions[147] = 97;
		yPositions[148] = 100;
		yPositions[149] = 100;
		yPositions[150] = 100;
		yPositions[151] = 101;
		yPositions[152] = 104;
		yPositions[153] = 104;
		yPositions[154] = 104;
		yPositions[155] = 104;
		yPositions[156] = 105;
		yPositions[157] = 106;
		yPositions[158] = 106;
		yPositions[159] = 111;
		yPositions[160] = 114;
		yPositions[161] = 114;
		yPositions[162] = 114;
		yPositions[163] = 117;
		yPositions[164] = 117;
		yPositions[165] = 118;
		yPositions[166] = 118;
		yPositions[167] = 119;
		yPositions[168] = 122;
		yPositions[169] = 122;
		yPositions[170] = 122;
		yPositions[171] = 122;
		yPositions[172] = 123;
		yPositions[173] = 117;
		yPositions[174] = 122;
		yPositions[175] = 122;
		yPositions[176] = 123;
		yPositions[177] = 123;
		yPositions[178] = 125;
		yPositions[179] = 129;
		yPositions[180] = 132;
		yPositions[181] = 134;
		yPositions[182] = 134;
		yPositions[183] = 135;
		yPositions[184] = 135;
		yPositions[185] = 136;
		yPositions[186] = 139;
		yPositions[187] = 139;
		yPositions[188] = 140;
		yPositions[189] = 140;
		yPositions[190] = 142;
		yPositions[191] = 142;
		yPositions[192] = 144;
		yPositions[193] = 146;
		yPositions[194] = 149;
		yPositions[195] = 151;
		yPositions[196] = 152;
		yPositions[197] = 152;
		yPositions[198] = 152;
		yPositions[199] = 152;
		yPositions[200] = 153;
		yPositions[201] = 157;
		yPositions[202] = 159;
		yPositions[203] = 159;
		yPositions[204] = 161;
		yPositions[205] = 161;
		yPositions[206] = 157;
		yPositions[207] = 161;
		yPositions[208] = 164;
		yPositions[209] = 166;
		yPositions[210] = 168;
		yPositions[211] = 169;
		yPositions[212] = 34;
		yPositions[213] = 170;
		yPositions[214] = 169;
		yPositions[215] = 153;
		yPositions[216] = 169;
		yPositions[217] = 46;
		yPositions[218] = 68;
		yPositions[219] = 174;
		yPositions[220] = 3;
		yPositions[221] = 6;
		yPositions[222] = 174;
		yPositions[223] = 176;
		yPositions[224] = 170;
		yPositions[225] = 176;
		glyphY = yPositions;
		// Written as a literal list rather than indexed assignments, so the entry count sets the
		// length, 226 here, which matches the other tables. Inserting or removing one value shifts
		// the width of every later glyph. Glyph 24's width of 16 is the fifth value on the third
		// row.
		glyphWidth = new int[] {
			3, 8, 6, 9, 8, 9, 8, 8, 8, 9, 
			8, 2, 4, 2, 2, 7, 5, 5, 10, 5, 
			7, 7, 11, 8, 16, 8, 9, 7, 9, 8, 
			6, 9, 9, 2, 5, 9, 2, 14, 9, 9, 
			9, 9, 5, 7, 6, 9, 8, 12, 8, 8, 
			7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 
			8, 8, 8, 10, 10, 9, 8, 8, 8, 8, 8, 8, 
			8, 8, 10, 10, 9, 8, 8, 4, 4, 3, 
			6, 2, 9, 9, 9, 9, 9, 9, 11, 10, 
			10, 9, 9, 10, 10, 10, 10, 10, 10, 9, 
			9, 9, 9, 9, 12, 12, 12, 12, 12, 12, 
			8, 8, 8, 8, 8, 10, 11, 9, 9, 10, 
			11, 8, 8, 10, 10, 6, 7, 10, 8, 12, 
			10, 11, 9, 11, 10, 8, 10, 10, 11, 16, 
			10, 10, 8, 11, 11, 11, 11, 11, 11, 11, 
			11, 11, 11, 11, 11, 12, 11, 12, 11, 11, 
			8, 8, 8, 8, 8, 8, 10, 10, 10, 8, 
			8, 6, 6, 6, 6, 6, 11, 11, 11, 11, 
			11, 11, 12, 11, 12, 11, 11, 13, 13, 13, 
			13, 13, 13, 10, 10, 10, 10, 10, 13, 13, 
			13, 13, 13, 13, 10, 10, 10, 10, 10, 7, 
			6, 14, 9, 10, 9, 4, 10, 12, 2, 4, 
			11, 11, 7, 7
		};
		// Uses the same literal form and the same 226-entry length as glyphWidth, so position i
		// again belongs to glyph i; for example, glyph 155 is 21 tall.
		glyphHeight = new int[] {
			1, 13, 13, 13, 13, 13, 13, 13, 13, 13, 
			13, 3, 6, 10, 13, 13, 18, 18, 10, 2, 
			8, 17, 13, 17, 13, 10, 14, 10, 14, 10, 
			14, 14, 14, 13, 17, 14, 14, 10, 10, 10, 
			14, 14, 10, 10, 13, 10, 10, 10, 10, 14, 
			10, 14, 14, 14, 15, 14, 14, 16, 16, 17, 
			17, 18, 14, 14, 14, 16, 17, 18, 14, 14, 
			14, 15, 14, 14, 14, 14, 16, 17, 18, 14, 
			14, 14, 14, 17, 14, 14, 14, 15, 14, 14, 
			14, 14, 16, 17, 18, 13, 14, 14, 14, 15, 
			17, 14, 14, 14, 15, 14, 13, 14, 14, 14, 
			15, 17, 18, 18, 18, 19, 14, 14, 13, 13, 
			13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 
			13, 13, 13, 13, 13, 16, 13, 13, 13, 13, 
			13, 13, 13, 13, 13, 17, 17, 17, 18, 17, 
			17, 18, 18, 18, 18, 21, 17, 17, 17, 18, 
			18, 21, 17, 17, 17, 18, 17, 17, 17, 17, 
			18, 18, 21, 17, 17, 17, 18, 17, 17, 17, 
			17, 18, 17, 17, 17, 17, 18, 18, 21, 13, 
			17, 17, 17, 18, 17, 17, 17, 17, 18, 17, 
			16, 17, 17, 17, 18, 20, 17, 17, 17, 18, 
			17, 17, 5, 15, 11, 6, 11, 13, 1, 13, 
			5, 3, 7, 5, 17, 17
		};
		// vertical drawing offset of each glyph
		int yOffsets[] = new int[226];
		// Unlike x and y, an offset is set for most glyphs. The ones left out, such as 148, 151 to
		// 154, 159 and 160, stay 0.
		yOffsets[0] = 17;
		yOffsets[1] = 5;
		yOffsets[2] = 5;
		yOffsets[3] = 5;
		yOffsets[4] = 5;
		yOffsets[5] = 5;
		yOffsets[6] = 5;
		yOffsets[7] = 5;
		yOffsets[8] = 5;
		yOffsets[9] = 5;
		yOffsets[10] = 5;
		yOffsets[11] = 15;
		yOffsets[12] = 15;
		yOffsets[13] = 8;
		yOffsets[14] = 5;
		yOffsets[15] = 5;
		yOffsets[16] = 4;
		yOffsets[17] = 4;
		yOffsets[18] = 8;
		yOffsets[19] = 11;
		yOffsets[20] = 4;
		yOffsets[21] = 4;
		yOffsets[22] = 5;
		yOffsets[23] = 4;
		yOffsets[24] = 5;
		yOffsets[25] = 8;
		yOffsets[26] = 4;
		yOffsets[27] = 8;
		yOffsets[28] = 4;
		yOffsets[29] = 8;
		yOffsets[30] = 4;
		yOffsets[31] = 8;
		yOffsets[32] = 4;
		yOffsets[33] = 5;
		yOffsets[34] = 5;
		yOffsets[35] = 4;
		yOffsets[36] = 4;
		yOffsets[37] = 8;
		yOffsets[38] = 8;
		yOffsets[39] = 8;
		yOffsets[40] = 8;
		yOffsets[41] = 8;
		yOffsets[42] = 8;
		yOffsets[43] = 8;
		yOffsets[44] = 5;
		yOffsets[45] = 8;
		yOffsets[46] = 8;
		yOffsets[47] = 8;
		yOffsets[48] = 8;
		yOffsets[49] = 8;
		yOffsets[50] = 8;
		yOffsets[51] = 4;
		yOffsets[52] = 4;
		yOffsets[53] = 4;
		yOffsets[54] = 3;
		yOffsets[55] = 8;
		yOffsets[56] = 4;
		yOffsets[57] = 2;
		yOffsets[58] = 2;
		yOffsets[59] = 1;
		yOffsets[60] = 1;
		yOffsets[61] = 4;
		yOffsets[62] = 4;
		yOffsets[63] = 4;
		yOffsets[64] = 4;
		yOffsets[65] = 2;
		yOffsets[66] = 1;
		yOffsets[67] = 4;
		yOffsets[68] = 4;
		yOffsets[69] = 4;
		yOffsets[70] = 4;
		yOffsets[71] = 3;
		yOffsets[72] = 8;
		yOffsets[73] = 4;
		yOffsets[74] = 4;
		yOffsets[75] = 4;
		yOffsets[76] = 2;
		yOffsets[77] = 1;
		yOffsets[78] = 4;
		yOffsets[79] = 4;
		yOffsets[80] = 4;
		yOffsets[81] = 4;
		yOffsets[82] = 4;
		yOffsets[83] = 5;
		yOffsets[84] = 4;
		yOffsets[85] = 4;
		yOffsets[86] = 4;
		yOffsets[87] = 3;
		yOffsets[88] = 8;
		yOffsets[89] = 4;
		yOffsets[90] = 4;
		yOffsets[91] = 4;
		yOffsets[92] = 2;
		yOffsets[93] = 1;
		yOffsets[94] = 4;
		yOffsets[95] = 5;
		yOffsets[96] = 4;
		yOffsets[97] = 4;
		yOffsets[98] = 4;
		yOffsets[99] = 3;
		yOffsets[100] = 5;
		yOffsets[101] = 4;
		yOffsets[102] = 4;
		yOffsets[103] = 4;
		yOffsets[104] = 3;
		yOffsets[105] = 8;
		yOffsets[106] = 5;
		yOffsets[107] = 4;
		yOffsets[108] = 4;
		yOffsets[109] = 4;
		yOffsets[110] = 3;
		yOffsets[111] = 5;
		yOffsets[112] = 4;
		yOffsets[113] = 4;
		yOffsets[114] = 4;
		yOffsets[115] = 3;
		yOffsets[116] = 8;
		yOffsets[117] = 4;
		yOffsets[118] = 5;
		yOffsets[119] = 5;
		yOffsets[120] = 5;
		yOffsets[121] = 5;
		yOffsets[122] = 5;
		yOffsets[123] = 5;
		yOffsets[124] = 5;
		yOffsets[125] = 5;
		yOffsets[126] = 5;
		yOffsets[127] = 5;
		yOffsets[128] = 5;
		yOffsets[129] = 5;
		yOffsets[130] = 5;
		yOffsets[131] = 5;
		yOffsets[132] = 5;
		yOffsets[133] = 5;
		yOffsets[134] = 5;
		yOffsets[135] = 5;
		yOffsets[136] = 5;
		yOffsets[137] = 5;
		yOffsets[138] = 5;
		yOffsets[139] = 5;
		yOffsets[140] = 5;
		yOffsets[141] = 5;
		yOffsets[142] = 5;
		yOffsets[143] = 5;
		yOffsets[144] = 5;
		// From glyph 145 onward, the assigned offsets are mostly 1 or 5, with the zero-valued gaps
		// between them.
		yOffsets[145] = 1;
		yOffsets[146] = 1;
		yOffsets[147] = 1;
		yOffsets[149] = 5;
		yOffsets[150] = 1;
		yOffsets[155] = 1;
		yOffsets[156] = 1;
		yOffsets[157] = 1;
		yOffsets[158] = 1;
		yOffsets[161] = 1;
		yOffsets[162] = 1;
		yOffsets[163] = 1;
		yOffsets[164] = 1;
		yOffsets[166] = 5;
		yOffsets[167] = 1;
		yOffsets[168] = 1;
		yOffsets[169] = 1;
		yOffsets[172] = 1;
		yOffsets[173] = 1;
		yOffsets[174] = 1;
		yOffsets[175] = 1;
		yOffsets[177] = 5;
		yOffsets[178] = 1;
		yOffsets[179] = 1;
		yOffsets[180] = 1;
		yOffsets[182] = 5;
		yOffsets[183] = 1;
		yOffsets[184] = 1;
		yOffsets[185] = 1;
		yOffsets[188] = 1;
		yOffsets[189] = 5;
		yOffsets[190] = 1;
		yOffsets[191] = 1;
		yOffsets[192] = 1;
		yOffsets[194] = 5;
		yOffsets[195] = 1;
		yOffsets[196] = 1;
		yOffsets[197] = 1;
		yOffsets[199] = 5;
		yOffsets[200] = 2;
		yOffsets[201] = 1;
		yOffsets[202] = 1;
		yOffsets[203] = 1;
		yOffsets[205] = 2;
		yOffsets[206] = 1;
		yOffsets[207] = 1;
		yOffsets[208] = 1;
		yOffsets[210] = 5;
		yOffsets[211] = 4;
		yOffsets[212] = 4;
		yOffsets[213] = 5;
		yOffsets[214] = 6;
		yOffsets[215] = 10;
		yOffsets[216] = 6;
		yOffsets[217] = 8;
		yOffsets[218] = 20;
		yOffsets[219] = 5;
		yOffsets[220] = 4;
		yOffsets[221] = 4;
		yOffsets[222] = 5;
		yOffsets[223] = 10;
		yOffsets[224] = 4;
		yOffsets[225] = 4;
		// With this assignment, all five per-glyph fields point at arrays of the same length, 226.
		glyphOffsetY = yOffsets;
		// Glyph 155 has offset 1 and height 21, and 1 + 21 = 22, the same as this value.
		lineHeight = 22;
		// Glyph 0's offset, 17, equals this value.
		baseline = 17;
	}

	/**
	 * Makes the same call as the static initializer. Java runs a static block only once per class
	 * load, so this method is how that call can be made again.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("db");
	}

	/**
	 * The body is empty, so a call does nothing and changes no state.
	 */
	public static void staticSuperCleaningRoutine()
	{
	}
}
