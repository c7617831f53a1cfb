/*
 * Lets the signed-in user edit their nickname, phone number and profile picture, and saves
 * everything in one request when they leave the screen. On start it loads the current user through
 * AuthManager and fills in the fields. After that, text watchers and the crop result mark what has
 * changed. A new picture goes through a storage permission check, the image picker, a square crop
 * written to cacheDir and then a preview. Pressing back either just finishes, or sends a multipart
 * update and finishes with RESULT_OK only if that update succeeds.
 */
package com.velsato.mianshuitong.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.esafirm.imagepicker.features.ImagePicker
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.auth.AuthUser
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.databinding.ActivityMyProfileBinding
import com.velsato.mianshuitong.databinding.DialogCheckPasswordBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.loadCircleProfileImageFromFile
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl
import com.velsato.mianshuitong.util.auth.AuthManager
import com.yalantis.ucrop.UCrop

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

@RuntimePermissions
class ProfileActivity : BaseActivity<ActivityMyProfileBinding>() {

    /**
     * Set only by setProfile, after requestMyInfo succeeds; until then the text watchers count no
     * edit and the password button does nothing.
     */
    lateinit var user: AuthUser
    /**
     * Change flags are only ever set to true and never cleared, so typing a new name and then
     * restoring the old one still counts as a change and sends an update.
     */
    var isNameChange = false
    var isPhoneChange = false
    var isImageChange = false
    /**
     * This is the cropped PNG in cacheDir, set together with isImageChange in onActivityResult.
     * Whether it is null alone decides if the image part is sent.
     */
    var changedImageFile: File? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        setTitleText("编辑个人信息")

        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setProfile assigns user before calling setText, so the text it loads equals
                // user.name here and sets no flag; only later edits do.
                if (::user.isInitialized && s.toString() != user.name) {
                    isNameChange = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (::user.isInitialized && s.toString() != user.telephone) {
                    isPhoneChange = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The back button also saves. With no flagged change it simply finishes; otherwise it
        // sends both name and phone as they now stand, even if only one of them changed.
        titleBarBinding?.back?.setOnClickListener {
            if (isNameChange || isPhoneChange || isImageChange) {
                val nickName = binding.nickname.text.toString()
                val phone = binding.phone.text.toString()

                var body: MultipartBody.Part? = null

                // The image part is added only when a crop has produced a file. Its MIME type
                // comes from getMimeType, so a file named x.png is sent as image/png.
                if (changedImageFile != null) {

                    val mimetype = getMimeType(changedImageFile!!.path)
                    val requestFile = RequestBody.create(MediaType.parse(mimetype), changedImageFile!!)
                    body = MultipartBody.Part.createFormData(
                        "profileImage", changedImageFile!!.name, requestFile
                    )
                }

                val nameForReq = RequestBody.create(MediaType.parse("text/plain"), nickName)
                val phoneForReq = RequestBody.create(MediaType.parse("text/plain"), phone)

                // There are two endpoints, and without an image the call carries only the two text
                // parts.
                val changeProfileCall = if (body == null) {
                    ApiHelper.createContentApi()
                        .changeUserProfile(nameForReq, phoneForReq)
                } else {
                    ApiHelper.createContentApi()
                        .changeUserProfileWithImage(nameForReq, phoneForReq, body)
                }

                changeProfileCall.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.d(t)
                        Toast.makeText(this@ProfileActivity, t.localizedMessage, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // On error the screen stays open and shows the error body; a network
                        // failure shows its message.
                        if (response.isSuccessful) {
                            Toast.makeText(this@ProfileActivity, "프로필이 수정되었습니다", Toast.LENGTH_SHORT).show()
                            // This tells whoever started this screen for a result that the save
                            // succeeded.
                            setResult(Activity.RESULT_OK)
                            finish()

                        } else {
                            Toast.makeText(this@ProfileActivity, response.errorBody()?.string(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                })

            } else {
                finish()
            }
        }

        binding.profileImage.setOnClickListener {
            openImagePickerWithPermissionCheck()
        }

        binding.newPassword.setOnClickListener {
            // Before requestMyInfo answers there is no email to pass on, so clicks are ignored.
            if (!::user.isInitialized) return@setOnClickListener
            val intent = Intent(this, ChangePasswordActivity::class.java).apply {
                putExtra("email",user.email)
            }
            startActivity(intent)
        }

        refreshMyProfile()
    }

    fun refreshMyProfile() {
        // Any failure or missing data shows the message and closes the screen, since the fields
        // would have nothing to be edited against.
        AuthManager.requestMyInfo { result ->
            if (result.isSuccess == false || result.data == null) {
                Toast.makeText(this@ProfileActivity, result.message, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                setProfile(result.data!!)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher handler, which calls openImagePicker when
        // storage access was granted, or one of the annotated denial callbacks otherwise.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun openImagePicker() {
        // Opens a single-image picker with a camera option. Its result arrives in
        // onActivityResult, where ImagePicker.shouldHandle picks it out.
        ImagePicker.create(this)
            .single()
            .showCamera(true)
            .start()
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        showRationaleDialog("Camera permission is needed to show the camera preview.", request)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onCameraDenied() {
        Toast.makeText(this@ProfileActivity, "无法获得储存访问权限", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onCameraNeverAskAgain() {
        Toast.makeText(this, "资料已修改", Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog can't be dismissed, so the user must choose. Allow calls proceed on the request,
     * and Deny calls cancel on it.
     */
    fun showRationaleDialog(message: String, request: PermissionRequest) {
        AlertDialog.Builder(this)
            .setPositiveButton("Allow") { _, _ -> request.proceed() }
            .setNegativeButton("Deny") { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(message)
            .show()
    }

    fun getMimeType(url: String): String {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        // For example, '/cache/a.png' gives the extension 'png' and so 'image/png'. A path with no
        // extension, or an unknown one, falls back to '*'.
        return if (ext != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*" else "*"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two blocks below are checked separately. A picker result starts the crop, and the
        // crop's own result, which arrives later with UCrop.REQUEST_CROP, is handled by the second
        // block.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)

            val sourceUri = Uri.fromFile(File(image.path))
            // The crop output goes to cacheDir under the picked image's name, so picking the same
            // image again writes to the same file.
            val croppedOutputUri = Uri.fromFile(File(cacheDir, image.name))

            val uCrop = UCrop.of(sourceUri, croppedOutputUri)
                .withAspectRatio(1f, 1f)

            val options = UCrop.Options()
            options.setActiveWidgetColor(getColor(R.color.colorAccent))
            options.setToolbarColor(getColor(R.color.white))
            options.setToolbarWidgetColor(getColor(R.color.black))
            // Together with the calls around it, this gives a square PNG of at most 500 by 500
            // pixels.
            options.setCompressionFormat(Bitmap.CompressFormat.PNG)

            with(uCrop) {
                withOptions(options)
                withMaxResultSize(500, 500)
                start(this@ProfileActivity)
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            // Only a successful crop marks the image as changed. Cancelling leaves the earlier
            // choice and flags as they were.
            isImageChange = true
            changedImageFile = File(resultUri!!.path)
            binding.profileImage.loadCircleProfileImageFromFile(changedImageFile)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, UCrop.getError(data!!)?.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun setProfile(authUser: AuthUser) {
        // This is assigned first because the setText calls below fire the text watchers, which
        // read user.
        this.user = authUser
        binding.profileImage.loadCircleProfileImageFromUrl(user.profile_image_url)
        binding.nickname.setText(user.name)
        binding.phone.setText(user.telephone)
        binding.email.setText(user.email)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    /**
     * Holds two optional click listeners set by whoever shows the dialog. The ok and cancel
     * buttons forward to them, and do nothing while they are null.
     */
    class CheckPasswordDialog : DialogFragment() {
        lateinit var binding: DialogCheckPasswordBinding
        var okBtnClickListener: View.OnClickListener? = null
        var cancelBtnClickListener: View.OnClickListener? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = DialogCheckPasswordBinding.inflate(inflater)
            binding.ok.setOnClickListener {
                okBtnClickListener?.onClick(it)
            }
            binding.cancel.setOnClickListener {
                cancelBtnClickListener?.onClick(it)
            }
            return binding.root
        }
    }
}
