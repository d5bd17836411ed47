package com.selvevex.hootie.model.agenda;

import java.io.Serializable;

/**
 * One entry of "survey_data_questions"; no caller reads its keys.
 */
public class SurveyDataQuestions implements Serializable {
}
