/*
 * Holds card data grouped by class: a list of classes, each with its id, name, total student count
 * as text, a display flag, and two student lists split by whether the student has a card. Each
 * value is reachable both as a public field and through a getter and setter, which read and write
 * the same field. Counts are Strings, so any arithmetic needs parsing first.
 */
package com.obtario.school.activity.cardmanage;

import java.util.List;

public class AllClazzCardBean {

	public List<ClazzInfo> clazzInfos;

	/**
	 * Leaves clazzInfos null until setClazzInfos or direct field assignment fills it.
	 */
	public AllClazzCardBean() {
		super();
	}

	public AllClazzCardBean(List<ClazzInfo> clazzInfos) {
		super();
		this.clazzInfos = clazzInfos;
	}

	public List<ClazzInfo> getClazzInfos() {
		return clazzInfos;
	}

	public void setClazzInfos(List<ClazzInfo> clazzInfos) {
		this.clazzInfos = clazzInfos;
	}

	/**
	 * One class's card view; showHaveCard is stored and exposed as given, with no logic here tying
	 * it to either list.
	 */
	public static class ClazzInfo {
		public String clazzId;
		public List<StudentInfo> noCardStudentInfos; //无卡学生信息
		public List<StudentInfo> haveCardStudentInfos; //有卡学生信息
		public String studentCount;//班级学生总人数
		public String clazzName;//班级名
		public boolean showHaveCard;

		/**
		 * Argument order differs from field order: id, count, name, flag, then the no-card list
		 * before the have-card list. Both lists share one type, so swapping them compiles without
		 * error.
		 */
		public ClazzInfo(String clazzId, String studentCount, String clazzName, boolean showHaveCard,
						 List<StudentInfo> noCardStudentInfos, List<StudentInfo> haveCardStudentInfos) {
			super();
			this.clazzId = clazzId;
			// The lists are kept by reference, so later changes to the caller's lists show up
			// here.
			this.noCardStudentInfos = noCardStudentInfos;
			this.haveCardStudentInfos = haveCardStudentInfos;
			this.studentCount = studentCount;
			this.clazzName = clazzName;
			this.showHaveCard = showHaveCard;
		}

		public boolean isShowHaveCard() {
			return showHaveCard;
		}

		public void setShowHaveCard(boolean showHaveCard) {
			this.showHaveCard = showHaveCard;
		}

		public String getClazzId() {
			return clazzId;
		}

		public void setClazzId(String clazzId) {
			this.clazzId = clazzId;
		}

		public List<StudentInfo> getNoCardStudentInfos() {
			return noCardStudentInfos;
		}

		public void setNoCardStudentInfos(
				List<StudentInfo> noCardStudentInfos) {
			this.noCardStudentInfos = noCardStudentInfos;
		}

		public List<StudentInfo> getHaveCardStudentInfos() {
			return haveCardStudentInfos;
		}

		public void setHaveCardStudentInfos(
				List<StudentInfo> haveCardStudentInfos) {
			this.haveCardStudentInfos = haveCardStudentInfos;
		}

		public String getStudentCount() {
			return studentCount;
		}

		public void setStudentCount(String studentCount) {
			this.studentCount = studentCount;
		}

		public String getClazzName() {
			return clazzName;
		}

		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		/**
		 * One student's card summary; all five values are Strings, including the card quantity.
		 */
		public static class StudentInfo {
			public String studentName; //学生姓名
			public String studentSex; //学生性别
			public String studentImg; //学生头像
			public String cardQuantity;//卡数量
			public String studentId; //学生Id

			/**
			 * Order is name, sex, image, card quantity, id; being all Strings, a misordered call
			 * still compiles.
			 */
			public StudentInfo(String studentName, String studentSex, String studentImg, String cardQuantity, String studentId) {
				super();
				this.studentName = studentName;
				this.studentSex = studentSex;
				this.studentImg = studentImg;
				this.cardQuantity = cardQuantity;
				this.studentId = studentId;
			}

			public String getStudentName() {
				return studentName;
			}

			public void setStudentName(String studentName) {
				this.studentName = studentName;
			}

			public String getStudentImg() {
				return studentImg;
			}

			public void setStudentImg(String studentImg) {
				this.studentImg = studentImg;
			}

			public String getStudentSex() {
				return studentSex;
			}

			public void setStudentSex(String studentSex) {
				this.studentSex = studentSex;
			}

			public String getCardQuantity() {
				return cardQuantity;
			}

			public void setCardQuantity(String cardQuantity) {
				this.cardQuantity = cardQuantity;
			}

			public String getStudentId() {
				return studentId;
			}

			public void setStudentId(String studentId) {
				this.studentId = studentId;
			}


		}

	}

}
