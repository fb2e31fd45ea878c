/*
 * Adds display text to a ScoreVo result: for each body measure (BMI, fat, muscle, bone, water,
 * visceral, BMR, protein and visFat) it holds a brief text, a long text and a title, plus one
 * extra BMI name. Every field starts null. Each setter stores its argument unchanged, with no
 * checks, and each getter returns the stored value. The inherited scores, level indices and total
 * are kept by ScoreVo and are not touched here. The class is serializable through ScoreVo.
 */
package com.fenvatia.haoqing.logic.bean;

/**
 * Nothing here reads the inherited score fields, so callers fill the text separately after the
 * scores and indices are set on the same object.
 */
public class ScoreReportVo extends ScoreVo {

	/**
	 * Each measure uses three strings: a short line, a longer explanation and a heading. Setting
	 * one of them leaves the other two of the same measure unchanged.
	 */
	private String bmiBriefText;
	private String bmiLongText;
	private String bmiTitle;
	/**
	 * Only BMI has a name field in addition to its three texts. It is separate from the inherited
	 * indexBmiName, and setting one does not change the other.
	 */
	private String bmiName;
	private String fatBriefText;
	private String fatLongText;
	private String fatTitle;
	private String muscleBriefText;
	private String muscleLongText;
	private String muscleTitle;
	private String boneBriefText;
	private String boneLongText;
	private String boneTitle;
	private String waterBriefText;
	private String waterLongText;
	private String waterTitle;
	/**
	 * The field, its getter and its setter all use this exact spelling, so bean-style access by
	 * property name must use it as written, and a rename has to change all three together.
	 */
	private String visceralBirefText;

	private String visceralLongText;
	private String visceralTitle;
	private String bmrBriefText;
	private String bmrLongText;
	private String bmrTitle;
	private String proteinBriefText;
	private String proteinLongText;
	private String proteinTitle;

	/**
	 * This group is stored independently of the visceral group above. Filling one does not fill
	 * the other.
	 */
	private String visFatBriefText;
	private String visFatLongText;
	private String visFatTitle;

	/**
	 * Any getter returns null until its matching setter has been called.
	 */
	public String getBmiBriefText() {
		return bmiBriefText;
	}
	public String getBmiLongText() {
		return bmiLongText;
	}
	public String getBmiName() {
		return bmiName;
	}
	public String getBmiTitle() {
		return bmiTitle;
	}
	public String getBmrBriefText() {
		return bmrBriefText;
	}
	public String getBmrLongText() {
		return bmrLongText;
	}
	public String getBmrTitle() {
		return bmrTitle;
	}
	public String getBoneBriefText() {
		return boneBriefText;
	}
	public String getBoneLongText() {
		return boneLongText;
	}
	public String getBoneTitle() {
		return boneTitle;
	}
	public String getFatBriefText() {
		return fatBriefText;
	}
	public String getFatLongText() {
		return fatLongText;
	}
	public String getFatTitle() {
		return fatTitle;
	}
	public String getMuscleBriefText() {
		return muscleBriefText;
	}
	public String getMuscleLongText() {
		return muscleLongText;
	}
	public String getMuscleTitle() {
		return muscleTitle;
	}
	public String getProteinBriefText() {
		return proteinBriefText;
	}
	public String getProteinLongText() {
		return proteinLongText;
	}
	public String getProteinTitle() {
		return proteinTitle;
	}

	public String getVisFatBriefText() {
		return visFatBriefText;
	}

	public String getVisFatLongText() {
		return visFatLongText;
	}

	public String getVisFatTitle() {
		return visFatTitle;
	}

	public String getVisceralBirefText() {
		return visceralBirefText;
	}
	public String getVisceralLongText() {
		return visceralLongText;
	}
	public String getVisceralTitle() {
		return visceralTitle;
	}
	public String getWaterBriefText() {
		return waterBriefText;
	}
	public String getWaterLongText() {
		return waterLongText;
	}
	public String getWaterTitle() {
		return waterTitle;
	}
	/**
	 * Setters accept null and empty strings as they are. No trimming or defaulting happens.
	 */
	public void setBmiBriefText(String bmiBriefText) {
		this.bmiBriefText = bmiBriefText;
	}
	public void setBmiLongText(String bmiLongText) {
		this.bmiLongText = bmiLongText;
	}
	public void setBmiName(String bmiName) {
		this.bmiName = bmiName;
	}
	public void setBmiTitle(String bmiTitle) {
		this.bmiTitle = bmiTitle;
	}
	public void setBmrBriefText(String bmrBriefText) {
		this.bmrBriefText = bmrBriefText;
	}
	public void setBmrLongText(String bmrLongText) {
		this.bmrLongText = bmrLongText;
	}
	public void setBmrTitle(String bmrTitle) {
		this.bmrTitle = bmrTitle;
	}
	public void setBoneBriefText(String boneBriefText) {
		this.boneBriefText = boneBriefText;
	}
	public void setBoneLongText(String boneLongText) {
		this.boneLongText = boneLongText;
	}
	public void setBoneTitle(String boneTitle) {
		this.boneTitle = boneTitle;
	}
	public void setFatBriefText(String fatBriefText) {
		this.fatBriefText = fatBriefText;
	}
	public void setFatLongText(String fatLongText) {
		this.fatLongText = fatLongText;
	}
	public void setFatTitle(String fatTitle) {
		this.fatTitle = fatTitle;
	}
	public void setMuscleBriefText(String muscleBriefText) {
		this.muscleBriefText = muscleBriefText;
	}
	public void setMuscleLongText(String muscleLongText) {
		this.muscleLongText = muscleLongText;
	}
	public void setMuscleTitle(String muscleTitle) {
		this.muscleTitle = muscleTitle;
	}
	public void setProteinBriefText(String proteinBriefText) {
		this.proteinBriefText = proteinBriefText;
	}
	public void setProteinLongText(String proteinLongText) {
		this.proteinLongText = proteinLongText;
	}
	public void setProteinTitle(String proteinTitle) {
		this.proteinTitle = proteinTitle;
	}

	public void setVisFatBriefText(String visFatBriefText) {
		this.visFatBriefText = visFatBriefText;
	}

	public void setVisFatLongText(String visFatLongText) {
		this.visFatLongText = visFatLongText;
	}

	public void setVisFatTitle(String visFatTitle) {
		this.visFatTitle = visFatTitle;
	}

	public void setVisceralBirefText(String visceralBirefText) {
		this.visceralBirefText = visceralBirefText;
	}
	public void setVisceralLongText(String visceralLongText) {
		this.visceralLongText = visceralLongText;
	}
	public void setVisceralTitle(String visceralTitle) {
		this.visceralTitle = visceralTitle;
	}
	public void setWaterBriefText(String waterBriefText) {
		this.waterBriefText = waterBriefText;
	}
	public void setWaterLongText(String waterLongText) {
		this.waterLongText = waterLongText;
	}
	public void setWaterTitle(String waterTitle) {
		this.waterTitle = waterTitle;
	}
	/**
	 * The result lists only the fields declared in this subclass. Inherited scores and indices are
	 * left out, so ScoreVo.toString is needed to see them.
	 */
	@Override
	public String toString() {
		// Null fields print as the text null inside the quotes, for example bmiTitle='null',
		// because string concatenation turns null into that word.
		return "ScoreReportVo{" +
				"bmiBriefText='" + bmiBriefText + '\'' +
				", bmiLongText='" + bmiLongText + '\'' +
				", bmiTitle='" + bmiTitle + '\'' +
				", bmiName='" + bmiName + '\'' +
				", fatBriefText='" + fatBriefText + '\'' +
				", fatLongText='" + fatLongText + '\'' +
				", fatTitle='" + fatTitle + '\'' +
				", muscleBriefText='" + muscleBriefText + '\'' +
				", muscleLongText='" + muscleLongText + '\'' +
				", muscleTitle='" + muscleTitle + '\'' +
				", boneBriefText='" + boneBriefText + '\'' +
				", boneLongText='" + boneLongText + '\'' +
				", boneTitle='" + boneTitle + '\'' +
				", waterBriefText='" + waterBriefText + '\'' +
				", waterLongText='" + waterLongText + '\'' +
				", waterTitle='" + waterTitle + '\'' +
				", visceralBirefText='" + visceralBirefText + '\'' +
				", visceralLongText='" + visceralLongText + '\'' +
				", visceralTitle='" + visceralTitle + '\'' +
				", bmrBriefText='" + bmrBriefText + '\'' +
				", bmrLongText='" + bmrLongText + '\'' +
				", bmrTitle='" + bmrTitle + '\'' +
				", proteinBriefText='" + proteinBriefText + '\'' +
				", proteinLongText='" + proteinLongText + '\'' +
				", proteinTitle='" + proteinTitle + '\'' +
				", visFatBriefText='" + visFatBriefText + '\'' +
				", visFatLongText='" + visFatLongText + '\'' +
				", visFatTitle='" + visFatTitle + '\'' +
				'}';
	}
}
