/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

public class EaseGroupSelOrganizeAdapter {
}
